package app.model.rewards

/**
 * What the loyalty feed shows of a reward or a competition.
 */
interface CompetitionItem {
    val title: String
    val image: ImageObject?
    val status: String
}
