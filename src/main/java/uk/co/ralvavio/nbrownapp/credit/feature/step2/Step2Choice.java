package uk.co.ralvavio.nbrownapp.credit.feature.step2;

/**
 * The options that can be selected in step 2 of the credit flow.
 */
public enum Step2Choice {

    /**
     * No option has been chosen.
     */
    NONE,

    /**
     * Declaration order fixes each constant's ordinal, with NONE first at 0.
     */
    KEEP_IT_SIMPLE,

    ASK_ME_EVERYTIME;
}
