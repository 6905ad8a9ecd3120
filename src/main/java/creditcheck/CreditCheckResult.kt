package creditcheck

/** Outcome of a credit check: passed, passed on assumption (pending checks), or failed. */
enum class CreditCheckResult {
    PASS,
    ASSUMED_PASS,
    FAIL,
}
