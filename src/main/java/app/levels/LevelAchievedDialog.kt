package app.levels

import androidx.core.os.bundleOf
import callback.FragmentCallback
import com.evrinex.data.level.entity.FirebaseLevelEntity
import level.LevelDetailsDialog

/**
 * The level an activity-feed entry says was achieved, shown the way the level details are.
 */
class LevelAchievedDialog : LevelDetailsDialog() {

    companion object {
        fun newInstance(level: FirebaseLevelEntity, callback: FragmentCallback?): LevelAchievedDialog =
            LevelAchievedDialog().apply {
                arguments = bundleOf(LEVEL_EXTRA to level)
                this.callback = callback
            }
    }
}
