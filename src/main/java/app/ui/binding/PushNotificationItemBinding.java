/*
 * Binds one swipeable push-notification row, whose root is a SwipeLayout. The row holds an icon,
 * title, label, message, timestamp and read mark, a container for the text and notification
 * content, and two action buttons (delete and mark as read), each with its own icon and text. bind
 * performs fourteen id lookups in a fixed order. It takes the SwipeLayout itself from the root
 * instead of looking it up, then passes all of them to the private constructor. On the first id
 * not found, it throws a NullPointerException naming that id's resource. Callers use the public
 * final fields directly.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.joooonho.SelectableRoundedImageView;
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.evrinex.evrinex.core.common.view.ui.SwipeLayout;
import com.yanbal.android.maya.pe.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PushNotificationItemBinding implements ViewBinding {
    /**
     * The row's root; also passed in as swipeLayout, so both refer to the same view.
     */
    private final SwipeLayout root;

    public final SelectableRoundedImageView customPushIcon;

    public final TextView customPushLabel;

    public final TextView customPushMessage;

    public final ImageView customPushReadMarkIcon;

    public final TextView customPushTimeStamp;

    public final TextView customPushTitle;

    public final RelativeLayout deleteButton;

    public final ImageView deleteButtonIcon;

    public final TranslatableCompatTextView deleteButtonText;

    public final RelativeLayout markAsReadButton;

    public final ImageView markAsReadButtonIcon;

    public final TranslatableCompatTextView markAsReadButtonText;

    public final RelativeLayout notificationContainer;

    /**
     * Not a child lookup: bind casts the root to SwipeLayout and stores it here as well as in
     * root.
     */
    public final SwipeLayout swipeLayout;

    public final RelativeLayout textContainer;

    /**
     * Private, so an instance only exists after all fourteen lookups found their views; the
     * sixteen arguments are the root plus fifteen fields.
     */
    private PushNotificationItemBinding(SwipeLayout root,
            SelectableRoundedImageView customPushIcon, TextView customPushLabel,
            TextView customPushMessage, ImageView customPushReadMarkIcon,
            TextView customPushTimeStamp, TextView customPushTitle, RelativeLayout deleteButton,
            ImageView deleteButtonIcon, TranslatableCompatTextView deleteButtonText,
            RelativeLayout markAsReadButton, ImageView markAsReadButtonIcon,
            TranslatableCompatTextView markAsReadButtonText, RelativeLayout notificationContainer,
            SwipeLayout swipeLayout, RelativeLayout textContainer) {
        this.root = root;
        this.customPushIcon = customPushIcon;
        this.customPushLabel = customPushLabel;
        this.customPushMessage = customPushMessage;
        this.customPushReadMarkIcon = customPushReadMarkIcon;
        this.customPushTimeStamp = customPushTimeStamp;
        this.customPushTitle = customPushTitle;
        this.deleteButton = deleteButton;
        this.deleteButtonIcon = deleteButtonIcon;
        this.deleteButtonText = deleteButtonText;
        this.markAsReadButton = markAsReadButton;
        this.markAsReadButtonIcon = markAsReadButtonIcon;
        this.markAsReadButtonText = markAsReadButtonText;
        this.notificationContainer = notificationContainer;
        this.swipeLayout = swipeLayout;
        this.textContainer = textContainer;
    }

    @Override
    public SwipeLayout getRoot() {
        return root;
    }

    /**
     * rootView must be a SwipeLayout that contains every id below; the delete and mark-as-read
     * buttons are required even if a caller hides them.
     */
    public static PushNotificationItemBinding bind(View rootView) {
        int id;
        // Each success nests the next lookup, so a row with several missing views reports only the
        // first in this order: icon, label, message, read mark, timestamp, title, delete button,
        // its icon and text, mark-as-read button, its icon and text, notification container, text
        // container.
        missingId: {
            id = R.id.custom_push_icon;
            SelectableRoundedImageView customPushIcon = ViewBindings.findChildViewById(rootView, id);
            if (customPushIcon != null) {
                id = R.id.custom_push_label;
                TextView customPushLabel = ViewBindings.findChildViewById(rootView, id);
                if (customPushLabel != null) {
                    id = R.id.custom_push_message;
                    TextView customPushMessage = ViewBindings.findChildViewById(rootView, id);
                    if (customPushMessage != null) {
                        id = R.id.custom_push_read_mark_icon;
                        ImageView customPushReadMarkIcon = ViewBindings.findChildViewById(rootView, id);
                        if (customPushReadMarkIcon != null) {
                            id = R.id.custom_push_time_stamp;
                            TextView customPushTimeStamp = ViewBindings.findChildViewById(rootView, id);
                            if (customPushTimeStamp != null) {
                                id = R.id.custom_push_title;
                                TextView customPushTitle = ViewBindings.findChildViewById(rootView, id);
                                if (customPushTitle != null) {
                                    id = R.id.delete_button;
                                    RelativeLayout deleteButton = ViewBindings.findChildViewById(rootView, id);
                                    if (deleteButton != null) {
                                        id = R.id.delete_button_icon;
                                        ImageView deleteButtonIcon = ViewBindings.findChildViewById(rootView, id);
                                        if (deleteButtonIcon != null) {
                                            id = R.id.delete_button_text;
                                            // The delete and mark-as-read texts are
                                            // TranslatableCompatTextView, unlike the plain
                                            // TextViews above, so a layout change to a plain
                                            // TextView under these ids fails here.
                                            TranslatableCompatTextView deleteButtonText = ViewBindings.findChildViewById(rootView, id);
                                            if (deleteButtonText != null) {
                                                id = R.id.mark_as_read_button;
                                                RelativeLayout markAsReadButton = ViewBindings.findChildViewById(rootView, id);
                                                if (markAsReadButton != null) {
                                                    id = R.id.mark_as_read_button_icon;
                                                    ImageView markAsReadButtonIcon = ViewBindings.findChildViewById(rootView, id);
                                                    if (markAsReadButtonIcon != null) {
                                                        id = R.id.mark_as_read_button_text;
                                                        TranslatableCompatTextView markAsReadButtonText = ViewBindings.findChildViewById(rootView, id);
                                                        if (markAsReadButtonText != null) {
                                                            id = R.id.notification_container;
                                                            RelativeLayout notificationContainer = ViewBindings.findChildViewById(rootView, id);
                                                            if (notificationContainer != null) {
                                                                // This cast runs before text_container is looked up,
                                                                // so a root that is not a SwipeLayout throws
                                                                // ClassCastException even when text_container is
                                                                // also absent.
                                                                SwipeLayout swipeLayout = (SwipeLayout) rootView;
                                                                id = R.id.text_container;
                                                                RelativeLayout textContainer = ViewBindings.findChildViewById(rootView, id);
                                                                if (textContainer != null) {
                                                                    // The root is cast again for the first argument; it
                                                                    // is the same object as swipeLayout.
                                                                    return new PushNotificationItemBinding((SwipeLayout) rootView,
                                                                            customPushIcon, customPushLabel, customPushMessage,
                                                                            customPushReadMarkIcon, customPushTimeStamp,
                                                                            customPushTitle, deleteButton, deleteButtonIcon,
                                                                            deleteButtonText, markAsReadButton, markAsReadButtonIcon,
                                                                            markAsReadButtonText, notificationContainer, swipeLayout,
                                                                            textContainer);
                                                                }
                                                                break missingId;
                                                            }
                                                            break missingId;
                                                        }
                                                        break missingId;
                                                    }
                                                    break missingId;
                                                }
                                                break missingId;
                                            }
                                            break missingId;
                                        }
                                        break missingId;
                                    }
                                    break missingId;
                                }
                                break missingId;
                            }
                            break missingId;
                        }
                        break missingId;
                    }
                    break missingId;
                }
                break missingId;
            }
        }
        // All fourteen failure paths meet here with id set to the absent view; for example, a
        // missing text_container gives a message ending in id/text_container.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
