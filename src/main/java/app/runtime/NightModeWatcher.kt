package app.runtime

import androidx.appcompat.app.AppCompatDelegate

/** Re-applies day/night to its delegate when the time or power-save mode changes. */
interface NightModeWatcher {
    val kind: Int
    val delegate: AppCompatDelegate
}
