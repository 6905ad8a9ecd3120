/*
 * Holds a reward's optional completion action; RewardsObject carries it as _actions.
 */
package app.model.rewards

import java.io.Serializable

data class DorranoRewardAction(
    val complete: DorranoRewardCompleteObject?,
) : Serializable
