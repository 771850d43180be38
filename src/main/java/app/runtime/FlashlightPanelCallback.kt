/*
 * Serves two unrelated roles from one object. Built from a Context, it records whether the device
 * has a camera flash and keeps the CameraManager that turnOffTorch uses. Holding a
 * ToolbarMenuHost, it forwards submenu opening and menu closing to the host's window callback for
 * the support action bar feature.
 */
package app.runtime

import android.content.Context
import android.content.pm.PackageManager
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraManager

import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPresenter
import androidx.core.content.ContextCompat

/**
 * cameraManager holds either a CameraManager or a ToolbarMenuHost, depending on the constructor
 * and the method called. flashAvailable doubles as a re-entry guard in onCloseMenu.
 */
class FlashlightPanelCallback(var cameraManager: Any?, var flashAvailable: Boolean) : MenuPresenter.Callback {

    constructor(context: Context) : this(null, false) {
        // On devices without a flash unit, flashAvailable stays false, so turnOffTorch does
        // nothing.
        flashAvailable = context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)
        cameraManager = ContextCompat.getSystemService(context, CameraManager::class.java) as CameraManager
    }

    constructor(flashAvailable: Boolean, cameraManager: String?) : this(cameraManager, flashAvailable)

    constructor() : this(null, false)

    override fun onCloseMenu(menu: MenuBuilder, allMenusAreClosing: Boolean) {
        if (flashAvailable) {
            return
        }
        // While the popups are dismissed and the close is reported, the flag stays set. Any nested
        // onCloseMenu call therefore returns at the check above, and the flag is cleared only
        // after both steps.
        flashAvailable = true
        val host = cameraManager as ToolbarMenuHost
        // Hides the overflow and any open submenu popup.
        host.toolbarWrapper.dismissPopupMenus()
        host.windowCallback.onPanelClosed(AppCompatDelegate.FEATURE_SUPPORT_ACTION_BAR, menu)
        flashAvailable = false
    }

    fun turnOffTorch() {
        if (flashAvailable) {
            try {
                // Only the first camera ID is switched off. A CameraAccessException is swallowed,
                // leaving the torch state as it was.
                val cameraIdList = (cameraManager as CameraManager).cameraIdList
                (cameraManager as CameraManager).setTorchMode(cameraIdList[0], false)
            } catch (e: CameraAccessException) {
                // ignored
            }
        }
    }

    override fun onOpenSubMenu(menu: MenuBuilder): Boolean {
        (cameraManager as ToolbarMenuHost).windowCallback.onMenuOpened(AppCompatDelegate.FEATURE_SUPPORT_ACTION_BAR, menu)
        // Returning true reports the submenu open as handled after the window callback is told.
        return true
    }
}
