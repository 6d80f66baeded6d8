/*
 * Shows a list of counselors the user can choose from and returns the chosen one to the caller.
 * The caller builds the launch intent with createIntent, which packs the counselor list and the
 * current counselor's string. onCreate reads both back through the two load methods and hands them
 * to a vertical RecyclerView adapter. A tap on an item arrives in onCounselorItemClick, which sets
 * RESULT_OK with the clicked MessageCounselor and closes the screen.
 */
package fr.caldetro.android.customerarea.activities.messaging;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.content.IntentCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivityNoPresenter;
import fr.caldetro.android.customerarea.adapters.messaging.CounselorRecyclerAdapter;
import fr.caldetro.android.customerarea.core.network.models.messaging.MessageCounselor;

import java.util.ArrayList;
import java.util.List;

public class SelectCounselorActivity extends BaseActivityNoPresenter
        implements CounselorRecyclerAdapter.CounselorItemClickListener {
    /**
     * The same key carries a String (the current counselor) on the way in and a MessageCounselor
     * on the way out, so each side must read it with the type that matches its direction.
     */
    public static final String SELECTED_COUNSELOR_EXTRA = "selectedCounselor";

    /**
     * build an intent with all necessary parcelable.
     * @param context context
     * @param listCounselors list of counselors that can be selected
     * @param currentCounselor current counselor
     * @return the wanted intent
     */
    public static Intent createIntent(Context context, ArrayList<MessageCounselor> listCounselors, String currentCounselor) {
        Intent intent = new Intent(context, SelectCounselorActivity.class);
        // This literal key must match the one in loadCounselorFromExtra, or the list read back in
        // onCreate comes out null.
        intent.putExtra("CounselorList", listCounselors);
        intent.putExtra(SELECTED_COUNSELOR_EXTRA, currentCounselor);

        return intent;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // inflate the layout
        setContentView(R.layout.activity_select_counselor);
        initBackground(R.id.activity_select_counselor_main_layout);
        initToolbar(R.id.activity_select_counselor_toolbar, 2, R.string.counselor_title);

        // initialize views
        initViews(loadCounselorFromExtra(), loadSelectedCounselorFromExtra());
    }

    public final void initViews(List<MessageCounselor> counselors, String selectedCounselor) {
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.activity_select_counselor_list);
        CounselorRecyclerAdapter counselorAdapter = new CounselorRecyclerAdapter(this);

        // setup recycler view layout
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(counselorAdapter);
        counselorAdapter.setCounselorList(counselors, selectedCounselor);
    }

    public final List<MessageCounselor> loadCounselorFromExtra() {
        // IntentCompat reads the typed parcelable list in a way that works across API levels, and
        // gives null when the extra is absent.
        return IntentCompat.getParcelableArrayListExtra(this.getIntent(), "CounselorList",  MessageCounselor.class);
    }

    public final String loadSelectedCounselorFromExtra() {
        return getIntent().getStringExtra(SELECTED_COUNSELOR_EXTRA);
    }

    @Override
    public void onCounselorItemClick(MessageCounselor messageCounselor) {
        // The result intent carries the whole clicked object rather than its name, and finish
        // hands control back to the caller's result handling.
        Intent data = new Intent();
        data.putExtra(SELECTED_COUNSELOR_EXTRA, messageCounselor);
        setResult(RESULT_OK, data);
        finish();
    }
}
