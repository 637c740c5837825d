/*
 * Handles a tap on a video row outside its check box. In selection mode it flips the row's entry
 * in the shared videoChecks list between "yes" and "no", mirrors that on the check box, adjusts
 * selectedCount and refreshes the selection label. Outside selection mode it starts VideoPlayer
 * with the row's titles entry as the "Filepath" extra.
 */
package rennorex.photolocker;

import android.content.Intent;
import android.util.Log;
import android.view.View;

class VideoItemClickListener implements View.OnClickListener {
    final int position;
    final VideoListAdapter adapter;
    final ViewHolder holder;

    VideoItemClickListener(final VideoListAdapter adapter, final ViewHolder holder, final int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.app.isSelectionMode()) {
            // Clears any checked-change listener, so the setChecked calls below only change how
            // the box looks.
            holder.checkBox.setOnCheckedChangeListener(null);
            // A row tap does not toggle the box, so the current state is read from videoChecks
            // rather than from the box.
            if (adapter.app.videoChecks.get(position).equals("yes")) {
                holder.checkBox.setChecked(false);
                adapter.app.videoChecks.set(position, "no");
                Log.e("Check Status false", position + " yes " + adapter.titles.get(position).toString());
                adapter.selectedCount--;
                Log.e("i=", "" + adapter.selectedCount);
            } else {
                holder.checkBox.setChecked(true);
                adapter.app.videoChecks.set(position, "yes");
                adapter.selectedCount++;
                Log.e("i=", "" + adapter.selectedCount);
                Log.e("Check Status true", position + " yes " + adapter.titles.get(position).toString());
            }
            int checkedCount = adapter.countSelected(0);
            adapter.selectedText.setText(checkedCount + " Item(s) Selected");
        } else {
            Log.e("Drawable not changed", "True");
            String filePath = adapter.titles.get(position).toString();
            try {
                Intent intent = new Intent(adapter.context.getApplicationContext(), VideoPlayer.class);
                intent.putExtra("Filepath", filePath);
                // The new-task flag lets the start succeed when adapter.context is not an
                // Activity; any failure is caught and logged.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                adapter.context.startActivity(intent);
            } catch (Exception error) {
                Log.e("Error Interestitial", error.toString());
            }
        }
    }
}
