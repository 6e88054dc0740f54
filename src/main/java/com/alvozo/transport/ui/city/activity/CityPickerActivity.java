/*
 * Shows a city picker: recent picks from UserPrefs as buttons, above a list fetched from the
 * backend, with the current city name taken from the launching intent. Both kinds of tap go
 * through choose, which moves the pick to the front of the saved recent list, posts a
 * CitySelection on the default EventBus carrying the caller's position, and closes the screen.
 * cities and the adapter are filled together in the same order, so a row's index is also its index
 * in cities.
 */
package com.alvozo.transport.ui.city.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alvozo.transport.R;
import com.alvozo.transport.api.ApiClient;
import com.alvozo.transport.api.RxSchedulers;
import com.alvozo.transport.base.BaseActivity;
import com.alvozo.transport.bean.City;
import com.alvozo.transport.bean.HotCity;
import com.alvozo.transport.bean.HttpResponse;
import com.alvozo.transport.ui.home.event.CitySelection;
import com.alvozo.transport.util.UserPrefs;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * City picker: lists the backend's cities and recent picks, and posts the chosen city as a
 * CitySelection carrying the position the screen was opened for (1 home, 2 map picker, 3 fee page).
 */
public class CityPickerActivity extends BaseActivity {

    /**
     * Cap on the saved recent list, counting the new pick itself.
     */
    private static final int MAX_HISTORY = 6;

    private final List<City> cities = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    /**
     * Echoed back in the posted CitySelection; 0 when the intent carries no position extra.
     */
    private int position;

    public static void launch(Activity activity, String cityName, String cityCode, int position) {
        Intent intent = new Intent(activity, CityPickerActivity.class);
        intent.putExtra("cityName", cityName);
        intent.putExtra("cityCode", cityCode);
        intent.putExtra("position", position);
        activity.startActivity(intent);
    }

    public static void start(Activity activity, String cityName, String cityCode, int position) {
        launch(activity, cityName, cityCode, position);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_city_picker;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        position = getIntent().getIntExtra("position", 0);
        TextView tvCurrent = findViewById(R.id.tv_current_city);
        String cityName = getIntent().getStringExtra("cityName");
        // A missing name shows the label with an empty city rather than the text null.
        tvCurrent.setText(getString(R.string.text_city_current, cityName == null ? "" : cityName));
        findViewById(R.id.view_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // History buttons are built before the list is requested, so recent picks work while the
        // list loads or if it fails.
        showHistory();

        ListView lvCities = findViewById(R.id.lv_cities);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        lvCities.setAdapter(adapter);
        lvCities.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
                choose(cities.get(index));
            }
        });
        loadCities();
    }

    private void showHistory() {
        // With nothing saved (null or empty), the heading is hidden and no buttons are added.
        List<HotCity> history = UserPrefs.getInstance().getHotCities();
        LinearLayout llHistory = findViewById(R.id.ll_history);
        if (history == null || history.isEmpty()) {
            findViewById(R.id.tv_history).setVisibility(View.GONE);
            return;
        }
        for (final HotCity city : history) {
            Button button = new Button(this);
            button.setText(city.getName());
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A HotCity is passed where choose expects a City, so HotCity is a City
                    // subtype and its code is compared like any other pick.
                    choose(city);
                }
            });
            llHistory.addView(button);
        }
    }

    private void loadCities() {
        // ioToMain delivers the result on the main thread, which lets onNext touch the adapter
        // directly.
        ApiClient.getInstance().listCities()
                .compose(RxSchedulers.<HttpResponse<ArrayList<City>>>ioToMain())
                .subscribe(new Observer<HttpResponse<ArrayList<City>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(HttpResponse<ArrayList<City>> response) {
                        // Only status 200 with data replaces the rows. Any other response keeps
                        // the current rows without a message, while a transport error shows a
                        // toast.
                        if (response.getStatus() == 200 && response.getData() != null) {
                            cities.clear();
                            cities.addAll(response.getData());
                            adapter.clear();
                            for (City city : cities) {
                                adapter.add(city.getName());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(CityPickerActivity.this, "Could not load the city list", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /** Keeps the pick at the head of the recent cities, then hands it to the screen that asked. */
    private void choose(City city) {
        List<HotCity> history = UserPrefs.getInstance().getHotCities();
        // Example: with A,B,C,D,E,F saved, picking C gives C,A,B,D,E,F; picking a new city G gives
        // G,A,B,C,D,E, and F falls off.
        List<HotCity> updated = new ArrayList<>();
        updated.add(new HotCity(city.getName(), null, city.getCode()));
        if (history != null) {
            for (HotCity hotCity : history) {
                // The size check holds the list to MAX_HISTORY, and the code check drops the older
                // copy of the pick.
                if (updated.size() < MAX_HISTORY && !city.getCode().equals(hotCity.getCode())) {
                    updated.add(hotCity);
                }
            }
        }
        UserPrefs.getInstance().saveHotCities(updated);
        // position tells the receiver which caller opened the picker.
        EventBus.getDefault().post(new CitySelection(city, position));
        finish();
    }
}
