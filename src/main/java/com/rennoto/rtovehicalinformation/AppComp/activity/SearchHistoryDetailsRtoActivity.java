/*
 * Shows one saved search-history entry. onCreate binds ten text views and attaches the back
 * listener. When the launching intent carries a HistoryRecord under
 * AppConfig.ownerDetailsSearchKey, it copies the record's fields into the String fields and then
 * into the views. Nothing changes after onCreate; onResume and onDestroy only call the superclass.
 */
package com.rennoto.rtovehicalinformation.AppComp.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.rennoto.rtovehicalinformation.AppComp.views.CustomBoldTextView;
import com.rennoto.rtovehicalinformation.R;

import history.HistoryRecord;

import app.ui.listeners.SearchHistoryDetailsBackListener;

import app.vehicle2.ActivityHelper;
import app.vehicle2.AppConfig;

public class SearchHistoryDetailsRtoActivity extends AppCompatActivity {
    // ---------- Views ----------
    public ImageButton backButton;
    /**
     * The view names do not match what they show: makerView gets the model, ownerView the maker
     * and modelView the owner, while boldTitleView, titleView and typeView all show the record's
     * title.
     */
    public TextView nameView, titleView, makerView, dateView, ownerView, colorView, typeView, modelView, numberView;
    public CustomBoldTextView boldTitleView;

    // ---------- Data ----------
    public String name, title, maker, date, owner, color, type, number, model;

    // ---------- Misc ----------
    public Activity activity;
    /**
     * Built when the instance is constructed, before onCreate, and attached to backButton there.
     */
    public View.OnClickListener backListener = new SearchHistoryDetailsBackListener(this);

    // ============================================================
    //  Android Lifecycle
    // ============================================================

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super.onBackPressed, so the transition helper applies to the close that call
        // starts.
        ActivityHelper.overrideExitTransition(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_history_details);

        // Assigned before overrideEnterTransition, which reads it.
        activity = this;
        ActivityHelper.overrideEnterTransition(activity);

        // Views
        backButton = findViewById(R.id.back);
        nameView = findViewById(R.id.txt_name);
        titleView = findViewById(R.id.txt_title);
        makerView = findViewById(R.id.txt_address);
        dateView = findViewById(R.id.txt_date);
        ownerView = findViewById(R.id.txt_number);
        colorView = findViewById(R.id.txt_type);
        typeView = findViewById(R.id.txt_category);
        modelView = findViewById(R.id.txt_phone);
        numberView = findViewById(R.id.txt_amount);
        boldTitleView = findViewById(R.id.boldtxt);

        backButton.setOnClickListener(backListener);

        Intent intent = getIntent();
        if (intent != null) {
            HistoryRecord record = (HistoryRecord) intent.getSerializableExtra(AppConfig.ownerDetailsSearchKey);
            // A missing intent or a null record skips every setText call, so each view keeps the
            // text from activity_search_history_details.
            if (record != null) {
                String.valueOf(record.ownerId);
                name = record.name;
                title = record.title;
                model = record.model;
                date = record.date;
                maker = record.maker;
                color = record.color;
                type = record.title;
                owner = record.owner;
                number = record.number;

                boldTitleView.setText(title);
                nameView.setText(name);
                titleView.setText(title);
                makerView.setText(model);
                dateView.setText(date);
                ownerView.setText(maker);
                colorView.setText(color);
                typeView.setText(type);
                modelView.setText(owner);
                numberView.setText(number);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
