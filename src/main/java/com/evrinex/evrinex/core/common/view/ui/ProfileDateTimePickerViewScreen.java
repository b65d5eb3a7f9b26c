/*
 * Screen for picking a date and a time of day, returned as a timestamp string with a zone offset.
 * onCreate sets up the toolbar, the tinted back arrow and the save icon the same way as the
 * date-only picker. The save click combines the DatePicker and TimePicker values into a Calendar
 * in the default zone and formats it. It then finishes with RESULT_OK under
 * profile_date_time_picker_extras.
 */
package com.evrinex.evrinex.core.common.view.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TimePicker;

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

/**
 * Profile date time picker view activity screen
 **/
public class ProfileDateTimePickerViewScreen extends BaseThemedActivity {

    @BindView(R.id.toolbar)
    protected Toolbar toolbar;

    @BindView(R.id.calendar_view)
    protected DatePicker calendarView;

    @BindDrawable(R.drawable.arrow_big_back)
    protected Drawable drawable;

    @BindView(R.id.icon_save)
    protected ImageView iconSave;

    @BindView(R.id.time_view)
    protected TimePicker timeView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_activity_date_time_picker);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);

        toolbar.setBackgroundColor(Color.WHITE);


        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(true);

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
            // The up arrow acts as back; super still receives the item.
            getOnBackPressedDispatcher().onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.icon_save_root)
    public void onSaveIconClick() {
        int day = calendarView.getDayOfMonth();
        int month = calendarView.getMonth();
        int year = calendarView.getYear();

        int hour;
        int minute;

        // getHour and getMinute exist from API 23 (M). Older devices use the deprecated
        // getCurrentHour and getCurrentMinute, whose Integer results are unboxed here.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            hour = timeView.getHour();
            minute = timeView.getMinute();
        } else {
            hour = timeView.getCurrentHour();
            minute = timeView.getCurrentMinute();
        }

        Calendar calendar = Calendar.getInstance();
        // Seconds are set to zero; milliseconds keep the current instant's value but are not
        // printed. The month index is zero-based, as the DatePicker gives it.
        calendar.set(year, month, day, hour, minute, 0);
        // Prints a literal T between date and time, a 24-hour clock, and Z as a numeric offset
        // such as +0530, taken from the default zone of Calendar.getInstance.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
        String date = sdf.format(calendar.getTime());

        Intent i = new Intent();
        i.putExtra("profile_date_time_picker_extras", date);
        setResult(RESULT_OK, i);
        finish();

    }
}
