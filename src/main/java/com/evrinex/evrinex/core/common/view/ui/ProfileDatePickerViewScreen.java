/*
 * Screen that lets the user pick a date and returns it as a yyyy-MM-dd string. onCreate binds the
 * views and installs the toolbar as the action bar, with a back arrow tinted colorSecondary. It
 * tints the save icon the same color. Tapping the save area reads the DatePicker, formats the date
 * and finishes with RESULT_OK.
 */
package com.evrinex.evrinex.core.common.view.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.DatePicker;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.yanbal.android.maya.pe.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class ProfileDatePickerViewScreen extends BaseThemedActivity {

    @BindView(R.id.toolbar)
    protected Toolbar toolbar;

    @BindView(R.id.calendar_view)
    protected DatePicker calendarView;

    @BindDrawable(R.drawable.arrow_big_back)
    protected Drawable drawable;

    @BindView(R.id.icon_save)
    protected ImageView iconSave;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_activity_date_picker);
        // Views must be bound before the toolbar, drawable and icon below are used.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);

        toolbar.setBackgroundColor(Color.WHITE);


        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(true);

            // The arrow is tinted and installed only when an action bar exists.
            drawable.setColorFilter(
                    colorSecondary,
                    PorterDuff.Mode.SRC_ATOP);

            actionBar.setHomeAsUpIndicator(drawable);
        }

        iconSave.setColorFilter(colorSecondary);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow acts as back; the item still goes on to super, whose result is
            // returned.
            getOnBackPressedDispatcher().onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.icon_save_root)
    public void onSaveIconClick() {
        int day = calendarView.getDayOfMonth();
        // DatePicker months are zero-based, like Calendar's, so the value passes straight through:
        // index 0 prints as 01.
        int month = calendarView.getMonth();
        int year = calendarView.getYear();
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, day);
        // Zero-padded year-month-day with ASCII digits. The time of day set on the Calendar is not
        // part of the output.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        String date = sdf.format(calendar.getTime());

        Intent i = new Intent();
        // Callers read the date string from the profile_date_picker_extras key.
        i.putExtra("profile_date_picker_extras", date);
        setResult(RESULT_OK, i);
        finish();
    }
}
