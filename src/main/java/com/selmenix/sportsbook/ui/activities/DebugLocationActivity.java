/*
 * Debug map that redraws the current position on every location update, along with a rectangle
 * built from LocationTracker.getBoundingBox around it. The activity subscribes to location updates
 * in storage once the map is ready and again on each later resume. onPause removes the
 * subscription, so updates stop while the activity is paused.
 */
package com.selmenix.sportsbook.ui.activities;

import android.location.Location;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolygonOptions;
import com.selmenix.Wynn.R;
import com.selmenix.core.util.CoreUtils;
import com.selmenix.sportsbook.ContentManager;
import com.selmenix.sportsbook.SportsbookApp;
import com.selmenix.sportsbook.location.LocationReceiver;
import com.selmenix.sportsbook.location.LocationTracker;

public class DebugLocationActivity extends AppCompatActivity implements OnMapReadyCallback, LocationReceiver {

    /**
     * Null until onMapReady; onResume and onLocationFound skip their work while it is null.
     */
    private GoogleMap map;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_debug_location);

        // Obtain the SupportMapFragment and get notified when the map is ready to be used.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // While the map is still null, registration is left to onMapReady. Later resumes
        // re-register after onPause has removed the listener.
        if (map != null) {
            SportsbookApp.getInstance().getStorage().addLocationListener(this);
        }
    }

    @Override
    public void onPause() {
        SportsbookApp.getInstance().getStorage().locationListeners.remove(this);
        super.onPause();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;

        SportsbookApp.getInstance().getStorage().addLocationListener(this);
    }

    @Override
    public final void onLocationFound(final Location location) {
        if (map == null) {
            return;
        }

        // Clears earlier markers and the polygon, so a null location leaves an empty map.
        map.clear();

        if (location != null) {
            LatLng currentLatLng = new LatLng(location.getLatitude(), location.getLongitude());
            map.addMarker(new MarkerOptions().position(currentLatLng).title("Current Location"));

            final LatLngBounds.Builder boundsBuilder = LatLngBounds.builder();
            boundsBuilder.include(currentLatLng);

            Location[] boundingBox = LocationTracker.getBoundingBox(location);
            // Expands the two opposite corners at indices 0 and 1 into four corners in order
            // around the rectangle: corner 0, then corner 0's latitude with corner 1's longitude,
            // then corner 1, then corner 1's latitude with corner 0's longitude. This order keeps
            // the polygon's edges from crossing.
            Location[] boxCorners = new Location[]{
                boundingBox[0],
                LocationTracker.createLocation(boundingBox[0].getLatitude(),
                    boundingBox[1].getLongitude()),
                boundingBox[1],
                LocationTracker.createLocation(boundingBox[1].getLatitude(),
                    boundingBox[0].getLongitude())};

            // The AND masks keep the account color's RGB and cap its alpha. For example, an opaque
            // 0xFF123456 gives a fill of 0x40123456 and a stroke of 0xC0123456.
            final PolygonOptions polygon = new PolygonOptions().fillColor(0x40FFFFFF & ContentManager.getBgTitleAccountColor()).strokeColor(0xC0FFFFFF & ContentManager.getBgTitleAccountColor()).
                strokeWidth(CoreUtils.dpToPx(getApplicationContext(), 1));

            for (Location boxCorner : boxCorners) {
                LatLng boundingLatLng = new LatLng(boxCorner.getLatitude(),
                    boxCorner.getLongitude());
                // Including every corner as well as the current point makes the camera bounds
                // cover the whole box.
                boundsBuilder.include(boundingLatLng);
                polygon.add(boundingLatLng);

                map.addMarker(new MarkerOptions().position(boundingLatLng).title("Boundary Location"));
            }

            map.addPolygon(polygon);

            int padding = CoreUtils.dpToPx(getApplicationContext(), 24); // offset from edges of the map in pixels
            // newLatLngBounds with only padding throws IllegalStateException when the map view has
            // not been laid out yet. The fallback passes the screen's width and height explicitly
            // instead.
            try {
                CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), padding);
                map.moveCamera(cu);
            } catch (IllegalStateException e) {
                int width = getResources().getDisplayMetrics().widthPixels;
                int height = getResources().getDisplayMetrics().heightPixels;
                CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), width, height, padding);
                map.moveCamera(cu);
            }
        }
    }
}
