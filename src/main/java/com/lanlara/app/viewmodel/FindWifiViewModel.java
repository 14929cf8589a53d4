/*
 * Shows hotspots from SessionData as map markers, keeps a city label current, and connects the
 * device to a hotspot the user picks. The constructor asks for the map asynchronously, and
 * onMapReady wires the listeners, then redraws cached hotspots or fetches them for the session
 * location. fetchHotspots sends one request at a time, and a successful response leads to
 * updateUI, which rebuilds the markers and mMarkersMap. Moving the camera more than 5 km from
 * previousLatLng triggers another fetch. Tapping an info window goes through isHotspotInRange,
 * which leaves its match in selectedHotspot, then the dialog, connectToWifi and wifiStateReceiver,
 * which unregisters itself once the attempt ends.
 */
package com.lanlara.app.viewmodel;

import android.Manifest.permission;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.databinding.ObservableField;
import android.location.Address;
import android.location.Geocoder;
import android.net.wifi.ScanResult;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.ActivityCompat;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.places.AutocompleteFilter;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.ui.PlaceAutocomplete;
import com.google.android.gms.location.places.ui.PlaceSelectionListener;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.lanlara.app.R;
import com.lanlara.app.model.pojo.GetHotspotResponse;
import com.lanlara.app.model.pojo.Hotspot;
import com.lanlara.app.model.pojo.UserData;
import com.lanlara.app.model.service.impl.HotspotServiceImpl;
import com.lanlara.app.util.SessionData;
import com.lanlara.app.util.Utility;
import com.lanlara.app.util.handler.AlertDialogHandler;
import com.lanlara.app.view.activity.HotspotListActivity;
import com.lanlara.app.view.adapter.CustomInfoAdapter;
import com.lanlara.app.view.fragment.FindWifiFragment;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FindWifiViewModel extends BaseViewModel implements OnMapReadyCallback,
		GoogleMap.OnMyLocationButtonClickListener, GoogleMap.OnCameraIdleListener,
		PlaceSelectionListener, GoogleMap.OnInfoWindowClickListener {

	private static final String TAG = FindWifiViewModel.class.getSimpleName();

	/**
	 * Request code for the place search; onActivityResult handles only results carrying this
	 * value.
	 */
	int PLACE_AUTOCOMPLETE_REQUEST_CODE = 1;

	private GoogleMap googleMap;
	private FindWifiDataListener dataListener;
	private UserData userData;

	/**
	 * Starts visible, and initView hides it only when the account status and the sharing status
	 * are both true.
	 */
	private ObservableField<Integer> redRibbonVisibility = new ObservableField<>(View.VISIBLE);
	private ObservableField<String> ribbonMessage = new ObservableField<>("");
	private ObservableField<String> currentCity = new ObservableField<>("");
	/**
	 * Set while a hotspot request is pending, so that fetchHotspots drops further requests until
	 * the response or the error comes back.
	 */
	private boolean isFetchingHotSpots = false;
	/**
	 * Point that camera movement is measured from in onCameraIdle; while it is null, camera moves
	 * never trigger a fetch.
	 */
	private LatLng previousLatLng;
	private WifiManager wifiManager;
	private boolean isConnecting;
	private String connectingSSID;
	/**
	 * Built again by each updateUI from the markers just added, so onInfoWindowClick only finds
	 * markers from the latest redraw.
	 */
	private Map<Marker, Hotspot> mMarkersMap;
	/**
	 * Keeps the first non-empty city name found, so setCurrentCity can restore it after the label
	 * has shown other cities.
	 */
	private String strCurrentCity;
	private ScanResult selectedHotspot;

	public FindWifiViewModel(Context context, FindWifiDataListener dataListener) {
		super(context);
		this.dataListener = dataListener;
		// The listener must be the FindWifiFragment that holds the map fragment, because it is
		// cast here to find R.id.map_find_wifi.
		SupportMapFragment mapFragment = (SupportMapFragment) ((FindWifiFragment) this.dataListener)
				.getChildFragmentManager()
				.findFragmentById(R.id.map_find_wifi);
		// onMapReady runs later, so googleMap stays null until then, and code that reads it checks
		// for null first.
		mapFragment.getMapAsync(this);

		wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
		initView();
	}

	private void initView() {

		userData = SessionData.getInstance().getUserData();
		// With a verified account and sharing on, the ribbon is hidden; with sharing off it stays
		// visible with the sharing message; with an unverified account it shows the email message.
		if (userData.getAccountStatus()) {
			if (userData.getSharingStatus()) {
				redRibbonVisibility.set(View.GONE);
			} else {
				ribbonMessage.set(context.getString(R.string.wifi_not_shared_msg));
			}
		} else {
			ribbonMessage.set(context.getString(R.string.email_not_verified_msg));
			redRibbonVisibility.set(View.VISIBLE);
		}
	}

	public ObservableField<Integer> getRedRibbonVisibility() {
		return redRibbonVisibility;
	}

	public ObservableField<String> getRibbonMessage() {
		return ribbonMessage;
	}

	public ObservableField<String> getCurrentCity() {
		return currentCity;
	}

	@Override
	public void onMapReady(GoogleMap googleMap) {
		this.googleMap = googleMap;
		this.googleMap.setInfoWindowAdapter(new CustomInfoAdapter(dataListener.getActivity()));

		// Every map listener is attached only if either location permission is granted, so without
		// permission the map shows but never fetches or reacts.
		if (ActivityCompat.checkSelfPermission(context,
				permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(context,
				permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
			this.googleMap.setMyLocationEnabled(true);
			this.googleMap.setOnMyLocationButtonClickListener(this);
			this.googleMap.setOnCameraIdleListener(this);
			this.googleMap.setOnInfoWindowClickListener(this);
			googleMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
				@Override
				public boolean onMarkerClick(Marker marker) {
					marker.showInfoWindow();
					// Returning true consumes the tap so the default marker handling is skipped,
					// and the info window is opened explicitly instead.
					return true;
				}
			});
			// With cached hotspots, previousLatLng is set to the session location first, so the
			// camera move that follows does not count as a 5 km jump and start a new fetch.
			if (SessionData.getInstance().getHotspotData() != null &&
					SessionData.getInstance().getLocation() != null) {
				previousLatLng = new LatLng(SessionData.getInstance().getLocation().getLatitude(),
						SessionData.getInstance().getLocation().getLongitude());
				onMyLocationButtonClick();
				updateUI();
			} else if (SessionData.getInstance().getLocation() != null) {
				fetchHotspots(new LatLng(SessionData.getInstance().getLocation().getLatitude(),
						SessionData.getInstance().getLocation().getLongitude()));
			}
		}

	}

	@Override
	public boolean onMyLocationButtonClick() {

		if (SessionData.getInstance().getLocation() != null && googleMap != null) {
			googleMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(SessionData.getInstance().getLocation().getLatitude(),
					SessionData.getInstance().getLocation().getLongitude())));
		}
		// Returning false lets the map also run its own my-location behaviour after the camera
		// move.
		return false;
	}

	public void updateUI() {

		if (googleMap != null) {
			// All markers are removed, and mMarkersMap is replaced, so no marker from an earlier
			// redraw stays clickable.
			googleMap.clear();
			mMarkersMap = new HashMap<>();
			if (SessionData.getInstance().getHotspotData() != null) {
				List<Hotspot> hotspots = SessionData.getInstance().getHotspotData().getHostspots();
				for (Hotspot hotspot : hotspots) {
					MarkerOptions markerOptions = new MarkerOptions()
							.position(new LatLng(hotspot.getHotspotLatitude(), hotspot.getHotspotLongitude()))
							.title(hotspot.getSsid());
					// The connected network wins over every other icon; otherwise annotatable
					// hotspots get an open captive, open non-captive or token icon depending on
					// key and captive flags, and any hotspot whose annotatable flag is not TRUE
					// gets the unknown pin.
					if (Utility.getCurrentSsid(context).equals(hotspot.getSsid())) {
						markerOptions.icon(BitmapDescriptorFactory
								.fromResource(R.mipmap.ic_connected));
						markerOptions.snippet(context.getString(R.string.connected));
					} else {

						if (Boolean.TRUE.equals(hotspot.getAnnotatable())) {
							if (hotspot.getLanlaraKey() == null) {
								if (Boolean.TRUE.equals(hotspot.getHotspotIsCaptive())) {
									markerOptions.icon(BitmapDescriptorFactory
											.fromResource(R.mipmap.ic_open_captive));
								} else {
									markerOptions.icon(BitmapDescriptorFactory
											.fromResource(R.mipmap.ic_open_non_captive));
								}

							} else {
								markerOptions.icon(BitmapDescriptorFactory
										.fromResource(R.mipmap.ic_pal_wifi_token));
							}
						} else {
							markerOptions.icon(BitmapDescriptorFactory
									.fromResource(R.mipmap.ic_open_unknown_pin));
						}

						// The snippet depends on whether the SSID is in the latest Wi-Fi scan, and
						// each such check overwrites selectedHotspot.
						if (isHotspotInRange(hotspot)) {
							markerOptions.snippet(context.getString(R.string.tap_to_connect));
						} else {
							markerOptions.snippet(context.getString(R.string.error_not_in_range));
						}


					}

					mMarkersMap.put(googleMap.addMarker(markerOptions), hotspot);

				}
				setBounds();
			}
		}
	}

	public void fetchHotspots(final LatLng latLng) {
		// The camera moves and the city lookup starts even when a request is already pending and
		// this call fetches nothing.
		setCity(latLng);

		if (!isFetchingHotSpots) {
			isFetchingHotSpots = true;
			HotspotServiceImpl.getInstance().executeGetHotspotForLocationRequest(context, latLng, new Response
					.Listener<GetHotspotResponse>() {
				@Override
				public void onResponse(GetHotspotResponse response) {
					// previousLatLng is moved only on success, so a failed request leaves the old
					// reference point for onCameraIdle.
					previousLatLng = latLng;
					isFetchingHotSpots = false;
					googleMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
					updateUI();
				}
			}, new Response.ErrorListener() {
				@Override
				public void onErrorResponse(VolleyError error) {
					isFetchingHotSpots = false;
					Toast.makeText(context, error.getMessage(), Toast.LENGTH_SHORT).show();
					// On failure the old markers are cleared, but mMarkersMap keeps its entries
					// until the next updateUI.
					googleMap.clear();
					googleMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
				}
			});
		}

	}

	public void setCurrentCity() {
		// Uses the stored city name if there is one; otherwise it looks up the session location,
		// and with neither the label stays as it is.
		if (strCurrentCity != null && !strCurrentCity.isEmpty()) {
			currentCity.set(strCurrentCity);
		} else {
			if (SessionData.getInstance().getLocation() != null) {
				setCity(new LatLng(SessionData.getInstance().getLocation().getLatitude(),
						SessionData.getInstance().getLocation().getLongitude()));
			}
		}
	}

	public void setCity(final LatLng latLng) {

		if (googleMap != null) {
			googleMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
		}

		final Geocoder geocoder = new Geocoder(context);
		// The Geocoder lookup blocks, so it runs on a new thread and only the result is posted
		// back to the main thread.
		Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					String cityStr = "";
					List<Address> addresses = geocoder.getFromLocation(latLng.latitude, latLng.longitude,
							1);
					if (addresses != null && !addresses.isEmpty()) {
						Address address = addresses.get(0);
						cityStr = address.getLocality();
					}


					final String city = cityStr;
					new Handler(Looper.getMainLooper()).post(new Runnable() {
						@Override
						public void run() {
							// The stored name keeps its first non-empty value while the label
							// always shows the newest one; for example, lookups of A and then B
							// show B but keep A for setCurrentCity.
							strCurrentCity = strCurrentCity != null && !strCurrentCity.isEmpty() ?
									strCurrentCity : city;
							currentCity.set(city);
						}
					});

				} catch (IOException e) {
					// A failed lookup is only logged, and the label keeps its previous text.
					e.printStackTrace();
				}
			}
		});
		thread.start();
	}

	public void setBounds() {
		// bounds cannot be built without at least one point
		if (mMarkersMap.isEmpty()) {
			return;
		}

		LatLngBounds.Builder builder = new LatLngBounds.Builder();
		for (Marker marker : mMarkersMap.keySet()) {
			builder.include(marker.getPosition());
		}

		LatLngBounds tmpBounds = builder.build();
		/* Add a little padding around the bounds as it otherwise will be too close to the corner*/
		LatLng center = tmpBounds.getCenter();
		// Adds points 709 m north-east and south-west of the centre, so even a single marker gives
		// bounds of about 1.4 km instead of a zero-size box; 709 m is about 0.0064 degrees of
		// latitude.
		LatLng northEast = move(center, 709, 709);
		LatLng southWest = move(center, -709, -709);
		builder.include(southWest);
		builder.include(northEast);

		LatLngBounds bounds = builder.build();
		int padding = 150; // offset from edges of the map in pixels
		CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, padding);
		googleMap.animateCamera(cameraUpdate);

	}

	public void onPrepareOptionsMenu(Menu menu) {
		menu.clear();
		// The search and list menu appears only while the activity title equals the app name; for
		// any other title the menu stays empty.
		if (dataListener.getActivity().getTitle().toString().equalsIgnoreCase(context
				.getString(R.string.app_name))) {
			dataListener.getActivity().getMenuInflater().inflate(R.menu.menu_hotspot_list, menu);
		}
	}

	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		menu.clear();
		if (dataListener.getActivity().getTitle().toString().equalsIgnoreCase(context
				.getString(R.string.app_name))) {
			inflater.inflate(R.menu.menu_hotspot_list, menu);
		}

	}

	public boolean onOptionsItemSelected(MenuItem menuItem) {
		boolean result = false;

		switch (menuItem.getItemId()) {
			case R.id.action_search:
				callPlaceAutocompleteActivityIntent();
				result = true;
				break;
			case R.id.action_show_list:
				dataListener.startActivity(HotspotListActivity.getStartIntent(context, false));
				result = true;
				break;
		}
		// Returns true only for the two handled items, so the host can pass other items on.
		return result;
	}

	@Override
	public void onCameraIdle() {

		LatLng center = googleMap.getCameraPosition().target;
		if (previousLatLng != null) {
			// The result is divided by 1000 and must exceed 5, so with a distance in metres the
			// camera centre has to move more than 5 km before a fetch.
			double distance = Utility.distance(previousLatLng.latitude, center.latitude, previousLatLng.longitude,
					center.longitude, 0, 0);
			distance = distance / 1000;
			if (distance > 5) {
				fetchHotspots(center);
				// The reference point moves here even if fetchHotspots dropped the request because
				// another one was pending.
				previousLatLng = center;
			}
		}
	}

	private void callPlaceAutocompleteActivityIntent() {
		try {
			// Limits the search to cities and shows it as an overlay; the chosen place comes back
			// through onActivityResult under PLACE_AUTOCOMPLETE_REQUEST_CODE.
			AutocompleteFilter typeFilter = new AutocompleteFilter.Builder()
					.setTypeFilter(AutocompleteFilter.TYPE_FILTER_CITIES)
					.build();
			Intent intent =
					new PlaceAutocomplete.IntentBuilder
							(PlaceAutocomplete.MODE_OVERLAY)
							.setFilter(typeFilter)
							.build(dataListener.getActivity());
			dataListener.startActivityForResult(intent, PLACE_AUTOCOMPLETE_REQUEST_CODE);
		} catch (GooglePlayServicesRepairableException e) {
			// If Play Services is missing or needs repair, only the exception message is shown.
			dataListener.showToast(e.getMessage());
		} catch (GooglePlayServicesNotAvailableException e) {
			dataListener.showToast(e.getMessage());
		}
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == PLACE_AUTOCOMPLETE_REQUEST_CODE) {
			// A cancelled search has neither result code and is ignored.
			if (resultCode == Activity.RESULT_OK) {
				Place place = PlaceAutocomplete.getPlace(context, data);
				onPlaceSelected(place);
			} else if (resultCode == PlaceAutocomplete.RESULT_ERROR) {
				Status status = PlaceAutocomplete.getStatus(context, data);
				onError(status);
			}
		}
	}

	private LatLng move(LatLng startLL, double toNorth, double toEast) {
		// Turns the metre offsets into degree offsets around startLL and adds them; a negative
		// offset moves south or west.
		double lonDiff = meterToLongitude(toEast, startLL.latitude);
		double latDiff = meterToLatitude(toNorth);
		return new LatLng(startLL.latitude + latDiff, startLL.longitude
				+ lonDiff);
	}

	/**
	 * Earth radius in metres, used by both conversions below.
	 */
	private static final double EARTHRADIUS = 6366198;

	/**
	 * Computes the number of degrees longitude that a certain distance in
	 * meters to the east represents at a certain latitude.
	 */
	private double meterToLongitude(double meterToEast, double latitude) {
		double latArc = Math.toRadians(latitude);
		// The radius of the circle of latitude shrinks with the cosine, so at 60 degrees (cosine
		// 0.5) the same eastward distance spans twice as many degrees as at the equator.
		double radius = Math.cos(latArc) * EARTHRADIUS;
		double rad = meterToEast / radius;
		return Math.toDegrees(rad);
	}

	/**
	 * Computes the number of degrees latitude a certain distance towards the
	 * north represents. The distance is given in meters.
	 */
	private double meterToLatitude(double meterToNorth) {
		double rad = meterToNorth / EARTHRADIUS;
		return Math.toDegrees(rad);
	}

	@Override
	public void onPlaceSelected(Place place) {
		googleMap.moveCamera(CameraUpdateFactory.newLatLng(place.getLatLng()));
		// The label shows the place name first, but the setCity call inside fetchHotspots later
		// replaces it with the geocoded locality.
		currentCity.set(place.getName().toString());
		fetchHotspots(place.getLatLng());
	}

	@Override
	public void onError(Status status) {
		dataListener.showToast(status.getStatusMessage());
	}

	@Override
	public void onInfoWindowClick(Marker marker) {
		// Markers from an earlier redraw are not in the map, so clicks on them do nothing.
		if (mMarkersMap.containsKey(marker)) {

			Hotspot hotspot = mMarkersMap.get(marker);
			String currentSsid = Utility.getCurrentSsid(context);
			// Tapping the network the device is already on only shows a toast; otherwise it is
			// checked against the latest scan before the connect dialog opens.
			if (!currentSsid.equals(hotspot.getSsid())) {
				if (isHotspotInRange(hotspot)) {
					showConnectionDialog(hotspot);
				} else {
					dataListener.showAlertDialog(context.getString(R.string.connect), context.getString(R.string.not_in_range), false,
							context.getString(R.string.ok_txt), null,
							new AlertDialogHandler() {
								@Override
								public void onPositiveButtonClicked() {
								}
							});
				}
			} else {
				Toast.makeText(context, context.getString(R.string.already_connected), Toast.LENGTH_LONG).show();
			}
		}

	}

	private boolean isHotspotInRange(Hotspot hotspot) {

		// This records the matching scan result as a side effect; connectToWifi reads it to choose
		// the security type. Redraws run it for every marker, so the connect dialog keeps its own.
		selectedHotspot = null;
		WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
		List<ScanResult> scanResults = wm.getScanResults();
		// The first scan result whose SSID matches exactly is taken; an empty scan list means not
		// in range.
		for (ScanResult scanResult : scanResults) {
			if (scanResult.SSID.equals(hotspot.getSsid())) {
				selectedHotspot = scanResult;
				return true;
			}
		}
		return false;
	}

	private void showConnectionDialog(final Hotspot hotspot) {
		final ScanResult scanResult = selectedHotspot;
		dataListener.showAlertDialog(context.getString(R.string.connect),
				context.getString(R.string.connect_message) + " \"" + hotspot.getSsid
						() + "\"?", false, context.getString(R.string.ok_txt), context.getString(R.string.cancel),
				new AlertDialogHandler() {
					@Override
					public void onPositiveButtonClicked() {
						// Puts back the scan result captured when the dialog opened, since markers
						// redrawn in the meantime may have overwritten the field.
						selectedHotspot = scanResult;
						connectToWifi(hotspot);
					}

					@Override
					public void onNegativeButtonClicked() {
						super.onNegativeButtonClicked();
					}
				});
	}

	private void connectToWifi(final Hotspot hotspot) {
		WifiConfiguration conf = new WifiConfiguration();
		conf.SSID = "\"" + hotspot.getSsid() + "\""; // Please note the quotes.

		// Open networks get no key management; WEP gets the key quoted as slot 0; WPA and WPA2 get
		// the key quoted as a passphrase; anything else is treated as open.
		switch (Utility.getSecurity(selectedHotspot)) {
			case SECURITY_NONE:
				conf.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
				break;
			case SECURITY_WEP:
				conf.wepKeys[0] = String.format("\"%s\"", hotspot.getLanlaraKey());
				conf.wepTxKeyIndex = 0;
				conf.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
				conf.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40);
				break;
			case SECURITY_WPA:
			case SECURITY_WPA2:
				conf.preSharedKey = String.format("\"%s\"", hotspot.getLanlaraKey());
				break;
			default:
				conf.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
				break;
		}

		WifiManager wifiManager = (WifiManager) context
				.getSystemService(Context.WIFI_SERVICE);

		// addNetwork returns -1 when the network cannot be added, and then only the failure toast
		// is shown.
		int id = wifiManager.addNetwork(conf);
		if (id != -1) {
			// Passing true asks the system to disable other networks so the device switches to
			// this one.
			wifiManager.enableNetwork(id, true);
			connectingSSID = hotspot.getSsid();
			isConnecting = true;
			dataListener.showProgress();
			// The receiver is registered only after a network id was obtained, so it only waits on
			// an attempt that actually started.
			setupReceiver();
		} else {
			Toast.makeText(context, "Sorry, could not connect to " + hotspot.getSsid(), Toast
					.LENGTH_SHORT).show();
		}
	}

	BroadcastReceiver wifiStateReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(final Context context, Intent intent) {
			if (intent.getAction().equals(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION)) {
				SupplicantState state = intent.getParcelableExtra(WifiManager.EXTRA_NEW_STATE);
				if (SupplicantState.isValidState(state)) {

					// isConnecting makes only the first COMPLETED event after connectToWifi act,
					// and only that event, or a refused password, unregisters the receiver.
					if (state == SupplicantState.COMPLETED && isConnecting) {
						isConnecting = false;
						// The handler uses the thread that delivers the broadcast, and the
						// 4-second delay gives the connection time to settle before the SSID is
						// checked.
						Handler handler = new Handler();
						handler.postDelayed(new Runnable() {
							@Override
							public void run() {
								dataListener.hideProgress();
								// The reported SSID comes wrapped in quotes, which are stripped
								// before it is compared with the plain connectingSSID.
								if (wifiManager.getConnectionInfo().getSSID().replaceAll("\"", "").equals(connectingSSID)) {
									Toast.makeText(context, "Successfully connected to "
											+ connectingSSID, Toast.LENGTH_SHORT).show();
								} else {
									Toast.makeText(context, "Sorry, could not connect to "
											+ connectingSSID, Toast.LENGTH_SHORT).show();
								}
								unregisterReceiver();
							}
						}, 4000);

					} else if (isConnecting && intent.getIntExtra(WifiManager.EXTRA_SUPPLICANT_ERROR, 0)
							== WifiManager.ERROR_AUTHENTICATING) {
						// A refused password ends the attempt, since COMPLETED will not come.
						isConnecting = false;
						dataListener.hideProgress();
						Toast.makeText(context, "Sorry, could not connect to " + connectingSSID,
								Toast.LENGTH_SHORT).show();
						unregisterReceiver();
					}
				}
			}
		}
	};

	/**
	 * Each successful connectToWifi call registers once and is matched by a single unregister
	 * after COMPLETED or a refused password; if neither arrives, the receiver stays registered.
	 */
	public void setupReceiver() {
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION);
		context.registerReceiver(wifiStateReceiver, intentFilter);
	}

	public void unregisterReceiver() {
		// Must match one setupReceiver call; wifiStateReceiver calls this itself once the attempt
		// ends.
		context.unregisterReceiver(wifiStateReceiver);
	}

	/**
	 * Adds nothing to the base listener, but the constructor requires its implementation to be the
	 * FindWifiFragment that holds the map.
	 */
	public interface FindWifiDataListener extends BaseViewModel.DataListener {

	}

}
