package fr.caldetro.android.customerarea.activities.synthesis;

import static fr.caldetro.android.customerarea.ScreenText.shows;
import static fr.caldetro.android.customerarea.ScreenText.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import fr.caldetro.android.customerarea.LoginSession;
import fr.caldetro.android.customerarea.MockMode;
import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.ScreenText;
import fr.caldetro.android.customerarea.activities.immoproject.ImmoProjectActivity;
import fr.caldetro.android.customerarea.activities.synthesis.account.SynthesisAccountsChartActivity;
import fr.caldetro.android.customerarea.core.common.models.enums.AccessRight;
import fr.caldetro.android.customerarea.fragments.synthesis.account.AccountsFragment;
import fr.caldetro.android.customerarea.fragments.synthesis.account.SavingsFragment;
import fr.caldetro.android.customerarea.presentations.presenters.synthesis.account.AccountsSynthesisPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.synthesis.account.SavingsSynthesisPresenter;
import fr.caldetro.android.customerarea.viewmodels.synthesis.account.SynthesisAccountListViewModel;
import fr.caldetro.android.customerarea.viewmodels.synthesis.account.SynthesisAccountsChartViewModel;
import fr.caldetro.android.customerarea.viewmodels.synthesis.account.SynthesisBankViewModel;
import fr.caldetro.android.customerarea.views.aggregation.SynthesisPieChart;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The synthesis dashboard opens in mock mode with its tabs (its fragments' loading animations load); the
 * accounts tab's chart holds the bank's total read back from its shown amount, and the header's total is that bank's;
 * the savings tab's too; the accounts chart of banks that all hold zero gives empty slices, not NaN ones.
 */
@RunWith(RobolectricTestRunner.class)
public class SynthesisActivityTest {

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void showsItsScreenInMockMode() throws InterruptedException {
        Application app = MockMode.on();
        LoginSession.logIn(AccessRight.SYNTHESIS_ACCOUNTS_PART, AccessRight.SYNTHESIS_LIFE_INSURANCE, AccessRight.LIFE_INSURANCE);

        SynthesisActivity activity = Robolectric.buildActivity(SynthesisActivity.class, new Intent(app, SynthesisActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(shows(activity.getWindow().getDecorView(), app.getString(R.string.synthesis_tab_accounts)));
        // At phone size (text measured as drawn) each of the five fixed tabs' titles fits on two lines.
        TabLayout tabs = activity.findViewById(R.id.activity_synthesis_tabs);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            assertTrue(((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.tab_title)).getLineCount() <= 2);
        }
        // The tabs' white titles lie on the screen's painted background: the bar paints none of its own.
        assertNull(activity.findViewById(R.id.activity_synthesis_tabs).getBackground());
        // The bottom navigation's titles lie below their icons, not over them.
        View item = ((android.view.ViewGroup) activity.findViewById(R.id.items)).getChildAt(1);
        assertTrue(item.findViewById(R.id.title).getTop() >= item.findViewById(R.id.icon).getBottom());
        // An unselected item's icon, resting on its first frame, shows in the kit's grey tint, not faded into the white bar.
        com.airbnb.lottie.LottieAnimationView icon = item.findViewById(R.id.icon);
        waitUntil(() -> icon.getComposition() != null);
        Bitmap shot = Bitmap.createBitmap(icon.getWidth(), icon.getHeight(), Bitmap.Config.ARGB_8888);
        icon.draw(new Canvas(shot));
        assertEquals(app.getColor(R.color.simba_dark_grey), shot.getPixel(icon.getWidth() / 2, icon.getHeight() / 2));
        AccountsSynthesisPresenter accounts = ((AccountsFragment) activity.synthesisAdapter.getItem(0)).getPresenter();
        waitUntil(() -> accounts.getChartViewModel() != null);
        assertEquals(1520.34, accounts.getChartViewModel().getBankViewModels().get(0).getAmount(), 0.001);
        // Without aggregation the header's total is the one listed bank's.
        assertEquals(accounts.getChartViewModel().getBankViewModels().get(0).getAmountText(), accounts.getChartViewModel().getTotalBalance());
        // The savings tab's header total is its listed bank's too (the life insurance, no current account).
        ((ViewPager) activity.findViewById(R.id.activity_synthesis_view_pager)).setCurrentItem(1);
        SavingsSynthesisPresenter savings = ((SavingsFragment) activity.synthesisAdapter.getItem(1)).getPresenter();
        waitUntil(() -> savings.getChartViewModel() != null);
        assertEquals(25000, savings.getChartViewModel().getBankViewModels().get(0).getAmount(), 0.001);
        assertEquals(savings.getChartViewModel().getBankViewModels().get(0).getAmountText(), savings.getChartViewModel().getTotalBalance());
    }

    @Test
    public void theAccountsChartOfBanksThatAllHoldZeroGivesEmptySlicesNotNaN() {
        Application app = MockMode.on();
        SynthesisAccountListViewModel list = new SynthesisAccountListViewModel();
        for (String id : new String[]{"own", "other"}) {
            SynthesisBankViewModel bank = new SynthesisBankViewModel();
            bank.setConnectionId(id);
            bank.setAmountText("0,00 €");
            list.getBankAccountViewModels().put(bank, new ArrayList<>());
        }
        Activity activity = Robolectric.buildActivity(SynthesisAccountsChartActivity.class,
                SynthesisAccountsChartActivity.createIntent(app, SynthesisAccountsChartViewModel.build(list))).setup().get();
        for (float angle : ((SynthesisPieChart) activity.findViewById(R.id.synthesis_chart_chartView)).getDrawAngles()) {
            assertEquals(0f, angle, 0f);
        }
    }

    @Test
    public void drawerRowsHaveHeightAndOpenTheirScreen() throws InterruptedException {
        Application app = MockMode.on();

        SynthesisActivity activity = Robolectric.buildActivity(SynthesisActivity.class, new Intent(app, SynthesisActivity.class)).setup().get();
        RecyclerView rows = activity.findViewById(R.id.recycler_view);
        String label = app.getString(R.string.drawer_more_immo_project);
        waitUntil(() -> ScreenText.find(rows, label) != null);
        View row = ScreenText.row(rows, ScreenText.find(rows, label));
        assertTrue(row.getHeight() > 0);
        // The drawer's rows lie on an opaque background, not over the synthesis' texts.
        assertEquals(255, Color.alpha(((ColorDrawable) activity.findViewById(R.id.navigation).getBackground()).getColor()));

        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(ImmoProjectActivity.class.getName(), next.getComponent().getClassName());
    }
}
