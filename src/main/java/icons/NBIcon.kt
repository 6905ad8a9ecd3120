package icons

import uk.co.ralvavio.nbrownapp.DrawableIds

/**
 * Icons the CMS names by value on loyalty items; resId is the drawable shown for each.
 */
enum class NBIcon(val value: String, val resId: Int?) {
    PRESENT("present", DrawableIds.ic_present),
    GIFT("gift", DrawableIds.ic_gift),
    TROPHY("trophy", DrawableIds.ic_icon_trophy),
    FEEDBACK("feedback", DrawableIds.ic_feedback),
    PHONE("phone", DrawableIds.ic_phone_blue),
    MAIL("mail", DrawableIds.ic_icon_mail_blue),
    QUESTION("question", DrawableIds.ic_question_mark_circle),
    INFO("info", DrawableIds.ic_info_circle),
    TICK("tick", DrawableIds.ic_tick_circle)
}
