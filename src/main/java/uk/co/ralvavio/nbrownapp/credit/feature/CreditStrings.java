/*
 * Republishes the feature's string resource ids from R.string as static int fields with matching
 * names, so callers can reach them through this one class. Every field is copied from R.string
 * when CreditStrings is first loaded, and the private constructor means the class is only a holder
 * of constants.
 */
package uk.co.ralvavio.nbrownapp.credit.feature;

public final class CreditStrings {

    /**
     * The fields are not final, so assigning one changes the id every later reader sees, while
     * R.string itself is left unchanged.
     */
    public static int a_couple_questions_before_you_apply = R.string.a_couple_questions_before_you_apply;
    public static int address_error_house_or_flat = R.string.address_error_house_or_flat;
    public static int address_error_street = R.string.address_error_street;
    public static int address_error_town_or_city = R.string.address_error_town_or_city;
    public static int address_line_2 = R.string.address_line_2;
    public static int agreement = R.string.agreement;
    public static int an_explanation_of_a_credit_account = R.string.an_explanation_of_a_credit_account;
    public static int application_denied_body_1 = R.string.application_denied_body_1;
    public static int application_denied_body_2 = R.string.application_denied_body_2;
    public static int application_denied_body_3 = R.string.application_denied_body_3;
    public static int application_denied_body_4 = R.string.application_denied_body_4;
    public static int application_denied_title = R.string.application_denied_title;
    /**
     * Each step label has its own id; nothing in this class computes or checks the step count.
     */
    public static int application_step_1_of_3 = R.string.application_step_1_of_3;
    public static int application_step_2_of_3 = R.string.application_step_2_of_3;
    public static int application_step_3_of_3 = R.string.application_step_3_of_3;
    public static int apply = R.string.apply;
    public static int apply_for_credit_account = R.string.apply_for_credit_account;
    public static int back_button_description = R.string.back_button_description;
    public static int cancel_application = R.string.cancel_application;
    public static int change = R.string.change;
    public static int confirmation_message = R.string.confirmation_message;
    public static int congratulations = R.string.congratulations;
    public static int continue_application = R.string.continue_application;
    public static int continue_string = R.string.continue_string;
    public static int credit_application_credit_assumed_pass_info_message = R.string.credit_application_credit_assumed_pass_info_message;
    public static int credit_application_step_2_radio_button_1_desc = R.string.credit_application_step_2_radio_button_1_desc;
    public static int credit_application_step_2_radio_button_1_title = R.string.credit_application_step_2_radio_button_1_title;
    public static int credit_application_step_2_radio_button_2_desc = R.string.credit_application_step_2_radio_button_2_desc;
    public static int credit_application_step_2_radio_button_2_title = R.string.credit_application_step_2_radio_button_2_title;
    public static int credit_application_title = R.string.credit_application_title;
    public static int credit_checks_and_your_information = R.string.credit_checks_and_your_information;
    public static int credit_limit_increase_desc = R.string.credit_limit_increase_desc;
    public static int credit_step_1_info_desc = R.string.credit_step_1_info_desc;
    public static int credit_step_2_error_desc = R.string.credit_step_2_error_desc;
    public static int credit_step_2_error_title = R.string.credit_step_2_error_title;
    public static int credit_terms_and_conditions = R.string.credit_terms_and_conditions;
    public static int date_error_70_years = R.string.date_error_70_years;
    public static int date_error_future = R.string.date_error_future;
    public static int date_of_birth = R.string.date_of_birth;
    public static int date_of_birth_content = R.string.date_of_birth_content;
    public static int date_of_birth_helpline_number = R.string.date_of_birth_helpline_number;
    public static int date_of_birth_phone_content_description = R.string.date_of_birth_phone_content_description;
    public static int date_of_birth_title = R.string.date_of_birth_title;
    public static int dismiss = R.string.dismiss;
    public static int download_document = R.string.download_document;
    public static int download_pdf = R.string.download_pdf;
    public static int enter_full_name = R.string.enter_full_name;
    public static int exit_confirmation_content = R.string.exit_confirmation_content;
    public static int exit_confirmation_title = R.string.exit_confirmation_title;
    public static int file_downloaded = R.string.file_downloaded;
    public static int flat_number = R.string.flat_number;
    public static int full_name = R.string.full_name;
    public static int generic_error_message = R.string.generic_error_message;
    public static int home_address = R.string.home_address;
    public static int house_name = R.string.house_name;
    public static int house_number = R.string.house_number;
    public static int how_we_make_credit_decisions = R.string.how_we_make_credit_decisions;
    public static int less_than_two_years_desc = R.string.less_than_two_years_desc;
    public static int login_dialog_confirm_btn = R.string.login_dialog_confirm_btn;
    public static int login_dialog_content = R.string.login_dialog_content;
    public static int login_dialog_title = R.string.login_dialog_title;
    public static int manual_address_error_postcode = R.string.manual_address_error_postcode;
    public static int network_connection_message = R.string.network_connection_message;
    public static int new_address = R.string.new_address;
    public static int next_document_button_text = R.string.next_document_button_text;
    public static int not_your_date_of_birth = R.string.not_your_date_of_birth;
    public static int paperless = R.string.paperless;
    public static int pcci = R.string.pcci;
    public static int personalised_docs_desc = R.string.personalised_docs_desc;
    public static int postcode = R.string.postcode;
    public static int previous_address = R.string.previous_address;
    public static int previous_document = R.string.previous_document;
    public static int problem_with_address_message = R.string.problem_with_address_message;
    public static int processing_application = R.string.processing_application;
    public static int read_more = R.string.read_more;
    public static int setting_up_account = R.string.setting_up_account;
    public static int start_typing_your_address = R.string.start_typing_your_address;
    public static int street = R.string.street;
    public static int town_or_city = R.string.town_or_city;
    public static int unchecked_error_message = R.string.unchecked_error_message;
    public static int use_alternative_payment_method = R.string.use_alternative_payment_method;
    public static int use_this_address = R.string.use_this_address;
    public static int view_file = R.string.view_file;
    public static int what_would_you_like_to_do = R.string.what_would_you_like_to_do;
    public static int when_did_you_move_in_to_this_address = R.string.when_did_you_move_in_to_this_address;
    public static int your_APR_will_be = R.string.your_APR_will_be;
    public static int your_agreement = R.string.your_agreement;
    public static int your_credit_limit_will_be = R.string.your_credit_limit_will_be;
    public static int your_temp_credit_limit = R.string.your_temp_credit_limit;

    /**
     * Nothing in the class calls this constructor, so no CreditStrings object ever exists.
     */
    private CreditStrings() {

    }
}
