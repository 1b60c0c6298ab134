/*
 * Checks the detail screen's download button: asking for storage permission, copying the shipped
 * mod file into app external storage, and then install. Install hands the file to the game when it
 * is installed, or opens the game's store page when it is not. Each test opens the list first,
 * since openDetail taps its first row.
 */
package inspector.marshal.explo.ui_as234.scr33ns

import android.Manifest
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.widget.TextView

import inspector.marshal.explo.As234TestBase
import inspector.marshal.explo.R

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

import java.io.File

@RunWith(RobolectricTestRunner::class)
class ExportTest : As234TestBase() {

    /**
     * The first row of the all-mods page, the only open one for an unpaid user.
     */
    private val mod = "castle_keep.mcaddon"

    private fun openDetail(granted: Boolean): TextView {
        // Granted before the row is tapped, so the detail screen starts with the permission held.
        if (granted) shadowOf(list.application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        tap(rows(0)[0])
        return list.findViewById(R.id.mtv_dtld_dwnld)
    }

    private fun assertExported(button: TextView) {
        assertEquals("DOWNLOADING", button.text.toString())
        val exported = File(list.getExternalFilesDir("mods"), mod)
        // The exported file must equal the asset under crosswords/ byte for byte.
        assertArrayEquals(list.assets.open("crosswords/$mod").readBytes(), exported.readBytes())
        // After 2 s the button text moves from DOWNLOADING to install.
        idle(2000)
        assertEquals(list.getString(R.string.tb_txt_dwnld_instll), button.text.toString())
    }

    @Test
    fun withoutThePermissionTheButtonAsksForItAndExportsOnceGranted() {
        openList()
        val button = openDetail(granted = false)
        assertEquals(list.getString(R.string.tb_txt_dtld_dwnld), button.text.toString())
        tap(button)
        val request = shadowOf(list).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), request.requestedPermissions.toList())
        // Until the request is answered, the text stays at download.
        assertEquals(list.getString(R.string.tb_txt_dtld_dwnld), button.text.toString())
        shadowOf(list.application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // The test answers the request itself: it grants first, then passes back the same request
        // code and permissions.
        list.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        idle()
        assertExported(button)
    }

    @Test
    fun installHandsTheExportedFileToTheInstalledGame() {
        openList()
        val game = list.getString(R.string.game_pack_name)
        // Registers the game's package, so the installed-game branch is taken.
        shadowOf(list.packageManager).installPackage(PackageInfo().apply { packageName = game })
        val button = openDetail(granted = true)
        tap(button)
        assertExported(button)
        tap(button)
        val handed = shadowOf(list).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, handed.action)
        // The file goes out as a file-provider content address under mods, with read permission,
        // aimed at the game's package.
        assertEquals("content://inspector.marshal.explo.fileprovider/mods/$mod", handed.data.toString())
        assertEquals(game, handed.`package`)
        assertEquals("application/octet-stream", handed.resolveType(list))
        assertTrue(handed.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
    }

    @Test
    fun installWithoutTheGameOpensItsStorePage() {
        openList()
        val button = openDetail(granted = true)
        tap(button)
        // Waits out the 2 s so the next tap is install. With no game installed, it opens the store
        // page.
        idle(2000)
        tap(button)
        val store = shadowOf(list).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=" + list.getString(R.string.game_pack_name)), store.data)
    }
}
