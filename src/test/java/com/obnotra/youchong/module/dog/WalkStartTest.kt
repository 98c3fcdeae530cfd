/*
 * Covers starting a walk and using the walk map: nearby dogs and treasure boxes shown as markers,
 * opening a close box, and refusing a far one while drawing a route to it. Markers are told apart
 * by the NearInfo attached to each. Clicks go through AMap.clickMarker, so the screen's own marker
 * handling runs. Tests either start the walk on the server and open the map by its route, or go
 * through the home tab as a user would, granting permissions and following the started intent.
 * Server state is checked afterwards with walkdogNearby.
 */
package com.obnotra.youchong.module.dog

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.READ_PHONE_STATE
import android.Manifest.permission.RECORD_AUDIO
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.view.View
import com.amap.api.maps.AMap
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.MapView
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import android.databinding.DataBindingUtil
import com.obnotra.youchong.MainActivity
import com.obnotra.youchong.R
import com.obnotra.youchong.common.module.dog.api.walkDog
import com.obnotra.youchong.common.module.dog.ui.DogFragment
import com.obnotra.youchong.common.module.dog.data.NearInfo
import com.obnotra.youchong.databinding.FragmentDogBinding
import com.obnotra.youchong.databinding.TreasureBoxBinding
import com.obnotra.youchong.module.dog.dialog.MapDogDetailDialog
import com.obnotra.youchong.module.dog.dialog.TreasureBoxDialog
import com.obnotra.youchong.module.dog.ui.WalkDogMapActivity
import com.obnotra.youchong.module.dog.WalkKit.LAT
import com.obnotra.youchong.module.dog.WalkKit.LNG
import com.obnotra.youchong.support.AppTest
import ezy.app.net.API
import ezy.handy.extension.put
import ezy.ui.widget.round.RoundText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** A walk started from the home tab shows its target; the map shows nearby dogs and treasure boxes; a box opens only close by. */
@RunWith(RobolectricTestRunner::class)
class WalkStartTest {

    @get:Rule
    val fixture = AppTest.rule()

    @Before
    fun up() {
        WalkKit.moveTo(LAT, LNG)
    }

    /**
     * Opens the map screen by route and returns the AMap of its first MapView, which the tests use
     * to read and click markers.
     */
    private fun openMap(): AMap {
        val activity = WalkKit.open("walk/dog/map", WalkDogMapActivity::class.java) { put("enter_type", 1) }
        return WalkKit.all(activity.window.decorView, MapView::class.java).first().map
    }

    /** Starts the walk as a user does: the dog picked on the home tab's card, then its walk button. */
    private fun startFromHomeTab(): WalkDogMapActivity {
        WalkKit.newOwnerWithDog()
        // The user allows what the home screen asks for, the location among it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE,
                ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION, READ_PHONE_STATE, RECORD_AUDIO)
        val home = AppTest.build(MainActivity::class.java).setup().get()
        // single() fails if the home screen holds no DogFragment, or more than one.
        val tab = home.supportFragmentManager.fragments.filterIsInstance<DogFragment>().single()
        val binding = DataBindingUtil.findBinding<FragmentDogBinding>(home.findViewById(R.id.pager)!!)!!
        // Waits until the dog cards exist and the tab's longitude has been filled in, so both are
        // ready before the taps below.
        WalkKit.waitFor { binding.pager.childCount > 0 && tab.mLongitude.isNotEmpty() }
        // Tapping the first card's picture picks that dog.
        binding.pager.getChildAt(0).findViewById<View>(R.id.image_dog)!!.performClick()
        AppTest.tick()
        binding.btnWalkDog.performClick()
        lateinit var open: Intent
        // Drains started intents until the walk map's appears, skipping others the home screen
        // started; generateSequence stops at the first null, so a miss just retries on the next
        // frame.
        WalkKit.waitFor { generateSequence { AppTest.nextStarted() }.firstOrNull { it.component?.className == WalkDogMapActivity::class.java.name }?.also { open = it } != null }
        return AppTest.build(WalkDogMapActivity::class.java, open).setup().get()
    }

    /**
     * Type 1 markers are dogs and type 2 are treasure boxes, as the tests use them; the cast
     * expects every screen marker to carry a NearInfo.
     */
    private fun markers(map: AMap, type: Int): List<Marker> = map.mapScreenMarkers.filter { (it.`object` as NearInfo).type == type }

    @Test
    fun startWalkSeesNearbyDogAndOpensCloseBox() {
        // Another owner walks 200 m north.
        val other = WalkKit.newOwnerWithDog("豆豆")
        // 0.0018° of latitude is about 200 m north of the start.
        WalkKit.startWalk(other, LAT + 0.0018, LNG)
        WalkKit.startWalk(WalkKit.newOwnerWithDog())

        val map = openMap()
        // Waits for the other dog's marker and for nine box markers.
        WalkKit.waitFor { markers(map, 1).any { (it.`object` as NearInfo).id == other } && markers(map, 2).size == 9 }

        // The other dog: its card shows its name.
        map.clickMarker(markers(map, 1).first { (it.`object` as NearInfo).id == other })
        val dogDialog = ShadowDialog.getLatestDialog() as MapDogDetailDialog
        WalkKit.waitFor { WalkKit.texts(dogDialog.window!!.decorView).contains("豆豆") }
        dogDialog.dismiss()

        // Walk up to the nearest box, tap it and open it.
        val box = markers(map, 2).minByOrNull { AMapUtils.calculateLineDistance(LatLng(LAT, LNG), it.position) }!!
        val info = box.`object` as NearInfo
        WalkKit.moveTo(info.latitude, info.longitude)
        // 3000 ms lets the next location fix report the box's position before the tap.
        WalkKit.pass(3000)
        map.clickMarker(box)
        val boxDialog = ShadowDialog.getLatestDialog() as TreasureBoxDialog
        val binding = DataBindingUtil.findBinding<TreasureBoxBinding>(WalkKit.all(boxDialog.window!!.decorView, RoundText::class.java).first())!!
        binding.unselectedButton.performClick()
        WalkKit.waitFor { WalkKit.texts(boxDialog.window!!.decorView).any { it.startsWith("恭喜获得") } }

        // The server counts the box as opened: it is no longer near this spot.
        val near = API.walkDog().walkdogNearby(info.longitude.toString(), info.latitude.toString()).blockingFirst().data
        assertTrue(near.none { it.id == info.id })
    }

    @Test
    fun tappingTheStartMarkerOfARouteIsLeftToTheMap() {
        WalkKit.startWalk(WalkKit.newOwnerWithDog())
        val map = openMap()
        WalkKit.waitFor { markers(map, 2).size == 9 }
        // Clicks a box more than 100 m from the start; the route drawn to it adds a start marker.
        map.clickMarker(markers(map, 2).first { AMapUtils.calculateLineDistance(LatLng(LAT, LNG), it.position) > 100 })
        WalkKit.waitFor { map.polylines.isNotEmpty() }

        // The route's start marker carries no nearby item.
        val start = map.mapScreenMarkers.first { it.`object` == null }
        // False means the screen's handler did not take the click.
        assertEquals(false, map.clickMarker(start))
    }

    @Test
    fun walkFromTheHomeTabShowsItsTargetAndAFartherBoxIsRefusedWithARoute() {
        val screen = startFromHomeTab()
        // A first walk's target: 1000 m, +50.0 energy, +10 coins.
        WalkKit.waitFor { WalkKit.texts(screen.window.decorView).containsAll(listOf("1000.0", "+50.0", "+10")) }
        val map = WalkKit.all(screen.window.decorView, MapView::class.java).first().map
        WalkKit.waitFor { markers(map, 2).size == 9 }
        val far = markers(map, 2).first { AMapUtils.calculateLineDistance(LatLng(LAT, LNG), it.position) > 100 }
        // Kept so the test can show that the click opens no new dialog.
        val dialogBefore = ShadowDialog.getLatestDialog()

        map.clickMarker(far)
        WalkKit.waitFor { map.polylines.isNotEmpty() }

        assertEquals("您距离宝箱太远啦", ShadowToast.getTextOfLatestToast())
        // The same instance means no box dialog opened for the far box.
        assertTrue(ShadowDialog.getLatestDialog() === dialogBefore)
        // The route runs from here to the box; the box is still there to be opened later.
        val route = map.polylines.first().points
        // The route's last point sits on the box, within 1e-6°.
        assertEquals(far.position.latitude, route.last().latitude, 1e-6)
        val info = far.`object` as NearInfo
        // Queried at the start, the far box is still listed.
        assertNotNull(API.walkDog().walkdogNearby(LNG.toString(), LAT.toString()).blockingFirst().data.firstOrNull { it.id == info.id })
    }
}
