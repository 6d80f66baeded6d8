package fr.caldetro.android.customerarea.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

import fr.caldetro.android.customerarea.models.QuickAction;

/**
 * Floating button that opens the quick actions of a screen: one small button per action, with its
 * icon and title; a click closes the menu and opens the action's screen or runs its action.
 */
public class QuickActionMenuView extends FloatingActionMenu {

    public QuickActionMenuView(Context context) {
        super(context);
    }

    public QuickActionMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QuickActionMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addMenuButton(@NonNull Context context, @NonNull QuickAction quickAction) {
        FloatingActionButton button = new FloatingActionButton(context);
        button.setButtonSize(FloatingActionButton.SIZE_MINI);
        button.setImageResource(quickAction.getIconId());
        button.setLabelText(context.getString(quickAction.getTitleId()));
        button.setOnClickListener(view -> {
            close(true);
            if (quickAction.getOnClickActionListener() != null) {
                quickAction.getOnClickActionListener().run();
            } else if (quickAction.getIntent() != null) {
                context.startActivity(quickAction.getIntent());
            }
        });
        addMenuButton(button);
    }
}
