/*
 * Shows a horizontal, snapping list of appointment calendar items under a title that displays the
 * month and year of the item in view or selected. Items reach the adapter through
 * setCalendarItems, and clicks come back from the adapter through onItemClick, which marks the
 * selection and forwards it to the registered listener. Scroll state changes, clicks and a
 * preselected item all push an item into one subject. Its single subscription, made during
 * construction, maps the item to a month-year string and writes it into the title.
 */
package fr.caldetro.android.customerarea.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.adapters.appointment.AdvisorCalendarRecyclerAdapter;
import fr.caldetro.android.customerarea.models.appointment.AppointmentCalendarItem;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.List;

public class AppointmentCalendarView extends LinearLayout implements AdvisorCalendarRecyclerAdapter.ItemClickListener {
    private TextView mTitleTextView;
    private RecyclerView mRecyclerView;
    private AdvisorCalendarRecyclerAdapter mAdapter;
    private LinearLayoutManager mRecyclerLayoutManager;
    private CalendarItemListener mCalendarItemListener;
    /**
     * Created by the field initializer, so it exists before initView subscribes to it; as a
     * PublishSubject it delivers only items emitted after that subscription.
     */
    private Subject<AppointmentCalendarItem> mMonthChangeSubject = PublishSubject.create();

    public AppointmentCalendarView(@NonNull Context context) {
        super(context);
        initView();
    }

    public AppointmentCalendarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public AppointmentCalendarView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView(){
        // With this view as root the layout is attached into this LinearLayout, so the lookups
        // below find the inflated children.
        final View view = inflate(getContext(), R.layout.view_advisor_calendar, this);
        mTitleTextView = view.findViewById(R.id.advisor_calendar_title_textView);
        mRecyclerView = view.findViewById(R.id.advisor_calendar_recyclerView);
        setOrientation(VERTICAL);
        initRecyclerView();
        subscribeUpdateMonthNameView();
    }

    private void initRecyclerView() {
        mAdapter = new AdvisorCalendarRecyclerAdapter(this);
        mRecyclerLayoutManager  = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(mRecyclerLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Runs on every scroll state change, not only when scrolling stops, so the title
                // follows whichever item is leftmost; a null item from the adapter is turned into
                // an empty title by the mapping in subscribeUpdateMonthNameView.
                int firstItemPosition = mRecyclerLayoutManager.findFirstVisibleItemPosition();
                mMonthChangeSubject.onNext(mAdapter.getItemAt(firstItemPosition));
            }
        });

        // After a fling, the list settles with the item nearest the center aligned.
        SnapHelper snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(mRecyclerView);
    }

    private void subscribeUpdateMonthNameView(){
        // A null item maps to an empty string, which clears the title instead of failing inside
        // the lambda.
        mMonthChangeSubject.map(item -> (item != null)?item.getMonthYearName():"")
                           .subscribe(s -> mTitleTextView.setText(s));

    }

    public void setCalendarItemListener(CalendarItemListener calendarListener){
        mCalendarItemListener = calendarListener;
    }

    /**
     * The title changes here only when selectedItem is non-null; otherwise it keeps its previous
     * text until the next scroll or click.
     */
    public void setCalendarItems(List<AppointmentCalendarItem> calendarItems, AppointmentCalendarItem selectedItem){
        mAdapter.setCalendarItemsList(calendarItems, selectedItem);
        if(selectedItem != null) {
            mMonthChangeSubject.onNext(selectedItem);
        }
    }

    public void resetCalendarItems(){
        mAdapter.resetCalendarItems(true);
    }

    @Override
    public void onItemClick(AppointmentCalendarItem item) {
        // The adapter selection always changes, but the title and the listener are updated only
        // when a listener is set, so without one the title does not follow clicks.
        mAdapter.notifyItemSelected(item);
        if(mCalendarItemListener != null){
            mCalendarItemListener.onCalendarItemSelected(item);
            mMonthChangeSubject.onNext(item);
        }
    }

    public interface CalendarItemListener {
        void onCalendarItemSelected(AppointmentCalendarItem calendarItem);
    }
}
