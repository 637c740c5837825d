/*
 * Handles a tap on a video row's check box. In selection mode it records the box's new state under
 * the row's position in the shared videoChecks list as "yes" or "no". It also adjusts the
 * adapter's running selectedCount and rewrites the selection label from a fresh count. Outside
 * selection mode it opens VideoPlayer for the row instead. VideoItemClickListener does the same
 * job for taps on the rest of the row.
 */
package rennorex.photolocker;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

class CheckBoxClickListener implements View.OnClickListener {
    final int position;
    final VideoListAdapter adapter;
    final ViewHolder holder;

    CheckBoxClickListener(VideoListAdapter videoListAdapter, ViewHolder viewHolder, int i) {
        this.adapter = videoListAdapter;
        this.holder = viewHolder;
        this.position = i;
    }

    @Override
    public void onClick(View v) {
        if (adapter.app.isSelectionMode()) {
            // The CheckBox has already toggled itself before onClick runs, so isChecked() here is
            // the state after the tap; unchecked means the user just cleared it.
            if (!holder.checkBox.isChecked()) {
                holder.checkBox.setChecked(false);
                adapter.app.videoChecks.set(position, "no");
                Log.e(" ChekBox : Check Status false", position + " yes " + adapter.titles.get(position).toString());
                adapter.selectedCount--;
                Log.e("i=", "" + adapter.selectedCount);
            } else {
                holder.checkBox.setChecked(true);
                adapter.app.videoChecks.set(position, "yes");
                adapter.selectedCount++;
                Log.e("i=", "" + adapter.selectedCount);
                Log.e(" ChekBox : Check Status true", position + " yes " + adapter.titles.get(position).toString());
            }
            // The label shows a full recount of the "yes" entries, not selectedCount.
            int checkedCount = adapter.countSelected(0);
            adapter.selectedText.setText(checkedCount + " Item(s) Selected");
        } else {
            String filePath = adapter.titles.get(position).toString();
            Uri.parse(filePath);
            try {
                Intent intent = new Intent(adapter.context.getApplicationContext(), VideoPlayer.class);
                intent.putExtra("Filepath", filePath);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                adapter.context.startActivity(intent);
            } catch (Exception error) {
                Log.e("Error Interestitial", error.toString());
            }
        }

    }
}
