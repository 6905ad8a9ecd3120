package injection

/** What the bag mapper hands on to the step after mapping a cart (BagParams). */
interface BagInjectable
