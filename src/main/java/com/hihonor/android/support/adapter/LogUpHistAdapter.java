/*
 * Binds log upload history records into swipeable list rows that show each record's serial and
 * upload time, and removes a record when its delete icon is clicked. convert fills one row and
 * hands a DeleteClickListener this adapter and the row's record. The static handleDeleteClick
 * forwards to deleteLog, which drops the record from the adapter data and refreshes the list. When
 * a config and a serial are present, deleteLog also starts an UploadHistDeleteTask for that
 * serial.
 */
package com.hihonor.android.support.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.daimajia.swipe.SwipeLayout;
import com.hihonor.android.support.R;
import com.hihonor.android.support.adapter.base.BaseQuickAdapter;
import com.hihonor.android.support.adapter.base.module.LoadMoreModule;
import com.hihonor.android.support.adapter.base.viewholder.BaseViewHolder;
import com.hihonor.android.support.global.CoreManager;
import com.hihonor.android.support.logservice.bean.LogUploadLog;
import com.hihonor.android.support.task.feedback.log.UploadHistDeleteTask;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import unnamed.DeleteClickListener;

/**
 * adapter to show the log upload history
 *
 */
@NBSInstrumented
public class LogUpHistAdapter extends BaseQuickAdapter<LogUploadLog, BaseViewHolder>
        implements LoadMoreModule {

    /**
     * Used only to format the row texts from string resources.
     */
    private Context ctx;

    public LogUpHistAdapter(Context ctx) {
        // Every row of this adapter is inflated from this one layout.
        super(R.layout.log_upload_hist_item);
        this.ctx = ctx;
    }

    /**
     * Runs for each row as it is bound, so every view, text and listener is set again for the
     * record now shown.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, LogUploadLog LogUploadLog) {
        TextView serialView = baseViewHolder.getView(R.id.serial);
        TextView uploadTimeView = baseViewHolder.getView(R.id.upload_time);
        // A row without a serial shows an empty serial text.
        serialView.setText(
            ctx.getString(R.string.support_log_upload_hist_serial,
                LogUploadLog.getSerial() == null ? "" : LogUploadLog.getSerial().toString()));
        // The upload time is passed to the format string as the record returns it, with no null
        // check.
        uploadTimeView.setText(
            ctx.getString(R.string.support_log_upload_hist_upload_time, LogUploadLog.getUploadTime()));
        SwipeLayout layout = baseViewHolder.getView(R.id.left_swipe_item);
        layout.i(SwipeLayout.DragEdge.Right, baseViewHolder.findView(R.id.bottom_wrapper));

        ImageView deleteIcon = baseViewHolder.getView(R.id.delete_icon);
        // A new listener is made on every bind, so the icon always refers to the record this row
        // now shows.
        deleteIcon.setOnClickListener(new DeleteClickListener(1, this,LogUploadLog));
    }
    /**
     * Handles a click on the delete icon of an item.
     */
    public static void handleDeleteClick(final LogUpHistAdapter logUpHistAdapter,
        final LogUploadLog logUploadLog, View view) {
        // Static entry point that gives deletion the same adapter instance whose data list holds
        // the record.
        logUpHistAdapter.deleteLog(logUploadLog, view);
    }

    private void deleteLog(LogUploadLog logUploadLog, View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        // Removes by equals; if the record is no longer in the list, nothing is removed, but the
        // refresh and the delete task below still run.
        getData().remove(logUploadLog);
        notifyDataSetChanged();
        // The row is removed locally even when no config or serial exists; only the
        // UploadHistDeleteTask is skipped then.
        if (!(CoreManager.config == null || logUploadLog.getSerial() == null)) {
            new UploadHistDeleteTask(logUploadLog.getSerial()).execute();
        }
        // Paired with the enter call at the start of the method.
        NBSActionInstrumentation.onClickEventExit();
    }
}
