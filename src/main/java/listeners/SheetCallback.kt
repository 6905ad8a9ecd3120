package listeners

/** What a bottom sheet's binder hands its choice back to (the nominated-day sheet's close callback). */
interface SheetCallback
