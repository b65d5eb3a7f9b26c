/*
 * Abstract base for form unit views. At construction it reads the configuration and translations
 * from a ManagerLocator and parses four status colors. Subclasses implement loading, value access,
 * validation, clearing and attaching to a parent layout. Shared helpers turn result data into text
 * and paint a status-dependent look, either a tinted rounded border on the registered parent
 * layout or a solid color on any view. A focus gain resets the parent layout to the "new" look, so
 * setBackgroundToParentView must run before focus can change. An unbinder set by a subclass is
 * released when the view detaches.
 */
package com.evrinex.evrinex.core.task.view.ui.details.unit;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;

import app.content2.ManagerLocator;
import com.evrinex.core.config.model.Configuration;
import com.evrinex.core.task.model.config.UnitResult;
import com.evrinex.data.translate.manager.TranslationsManager;
import com.evrinex.evrinex.core.common.view.ui.CommonTextInputLayout;
import com.yanbal.android.maya.pe.R;

import app.ui.ViewUtils;

import org.jsoup.Jsoup;

@Deprecated
public abstract class BaseUnitView extends View implements CommonTextInputLayout.TextInputLayoutFocusListener {

    /**
     * Each instance creates its own locator, and the constructor takes both managers from it.
     */
    ManagerLocator component = new ManagerLocator();
    protected Unbinder unbinder;

    protected TranslationsManager translations;
    protected Configuration configuration;
    protected int secondaryColor, noticeColor, errorColor, successColor;


    private Context context;
    private LinearLayout parentLayout;

    public BaseUnitView(Context context) {
        super(context);
        this.context = context;
        configuration = component.getConfigurationsManager().getConfiguration();
        translations = component.getTranslationsManager();

        // Without a configuration the four colors keep their default of 0, which is fully
        // transparent. Color.parseColor throws IllegalArgumentException on a value it cannot
        // parse.
        if (configuration!=null) {
            secondaryColor = Color.parseColor(configuration.getConfig().getParameters().getColorSecondary().getValue());
            noticeColor = Color.parseColor(configuration.getConfig().getParameters().getColorNotice().getValue());
            errorColor = Color.parseColor(configuration.getConfig().getParameters().getColorError().getValue());
            successColor = Color.parseColor(configuration.getConfig().getParameters().getColorSuccess().getValue());
        }
    }

    public abstract void load();

    public abstract String getFieldUuid();

    public abstract void setFieldValue(String value);

    /**
     * Returns null both when the data is null and when it is empty, so callers cannot tell those
     * cases apart from a lookup that yields null.
     */
    protected Object getResultValue(UnitResult result, String key) {
        return result.getData() != null && !result.getData().isEmpty() ? result.getData().get(key) : null;
    }

    public abstract Object getValue();

    public abstract boolean isValid();

    public abstract boolean isRequired();

    public abstract void setViewToParent(LinearLayout parent);

    @Override
    public void onFocusChanged(boolean hasFocus) {
        // Losing focus changes nothing; only a gain resets the parent's background.
        if (hasFocus) applyBackgroundState(context, parentLayout, "new");
    }

    public abstract void clear();

    public abstract void setUnitResult(UnitResult result);

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The unbinder stays null unless a subclass binds, so detaching an unbound view skips this
        // step.
        if (unbinder != null) unbinder.unbind();
    }

    /**
     * A String is parsed as HTML and only its text is shown, so "<b>5 units</b>" becomes "5
     * units". A Double is cast to int, which truncates: 3.7 shows "3" and -2.9 shows "-2". Any
     * other type leaves the text unchanged.
     */
    protected void bindText(TextView view, Object value, boolean locked) {
        if (value != null) {
            if (value instanceof String) {
                view.setText(Jsoup.parse((String) value).text());
                if (!locked) view.setEnabled(false);
            } else if (value instanceof Double) {

                double aDouble = (double) value;
                view.setText(String.valueOf((int) aDouble));
                if (!locked) view.setEnabled(false);
            }
        } else {
            if (!locked) view.setEnabled(false);
        }
    }

    protected void applyBackgroundState(Context context, LinearLayout parentLayout, String status) {
        // The result is cast to GradientDrawable, so rounded_border_fields must resolve to one, or
        // a ClassCastException follows.
        GradientDrawable backGround = (GradientDrawable) ContextCompat.getDrawable(context, R.drawable.rounded_border_fields);
        if (backGround != null) {
            // mutate gives this drawable its own state, so the stroke and color changes do not
            // reach other views that load the same resource.
            backGround.mutate();

            // An unknown status matches no case, yet the mutated drawable is still set as the
            // background below.
            switch (status) {
                case "approved":
                    backGround.setStroke(ViewUtils.dpToPx(1), ViewUtils.withAlpha(successColor, 0.1f));
                    backGround.setColor(ViewUtils.withAlpha(successColor, 0.1f));
                    break;
                case "rejected":
                    backGround.setStroke(ViewUtils.dpToPx(1), ViewUtils.withAlpha(errorColor, 0.1f));
                    backGround.setColor(ViewUtils.withAlpha(errorColor, 0.1f));
                    break;
                case "in_review":
                    backGround.setStroke(ViewUtils.dpToPx(1), ViewUtils.withAlpha(noticeColor, 0.1f));
                    backGround.setColor(ViewUtils.withAlpha(noticeColor, 0.1f));
                    break;
                case "draft":
                    backGround.setStroke(ViewUtils.dpToPx(1), ViewUtils.withAlpha(secondaryColor, 0.1f));
                    backGround.setColor(ViewUtils.withAlpha(secondaryColor, 0.1f));
                    break;
                case "new":
                    backGround.setStroke(ViewUtils.dpToPx(1), Color.TRANSPARENT);
                    backGround.setColor(Color.TRANSPARENT);
                    break;
            }

            parentLayout.setBackground(backGround);
        }
    }

    protected void applyBackgroundColor(View view, String status) {
        // Unlike applyBackgroundState, this uses the full status color. An unknown status leaves
        // the view's background untouched.
        switch (status) {
            case "approved":
                view.setBackgroundColor(successColor);
                break;
            case "rejected":
                view.setBackgroundColor(errorColor);
                break;

            case "in_review":
                view.setBackgroundColor(noticeColor);
                break;

            case "draft":
                view.setBackgroundColor(secondaryColor);
                break;

            case "new":
                view.setBackgroundColor(Color.WHITE);
                break;
        }
    }

    protected void setBackgroundToParentView(LinearLayout parentView) {
        // Stores the layout that applyBackgroundState paints on a focus gain.
        this.parentLayout = parentView;
    }
}
