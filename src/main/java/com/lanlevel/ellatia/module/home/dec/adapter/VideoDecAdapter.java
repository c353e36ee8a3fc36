/*
 * Binds a list of Episode records to rows that share a single ellatia's title, cover and follow
 * icon, plus a per-row lock overlay. On each bind it makes sure the static
 * CollectionRepository.database exists, then reads the stored copy of that ellatia by id on the
 * calling thread. The stored record decides which positions are unlocked and, with the passed
 * ellatia, which follow icon appears. It also goes into the row's ClickHandler together with the
 * adapter and the holder. onCreateViewHolder inflates item_video_dec into VideoViewHolder, which
 * looks up the child views once.
 */
package com.lanlevel.ellatia.module.home.dec.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import com.lanlevel.ellatia.R;
import com.lanlevel.ellatia.app.MyApplication;
import com.lanlevel.ellatia.base.widget.TypefaceTextView;
import com.lanlevel.ellatia.module.home.video.base.BaseRvAdapter;
import com.lanlevel.ellatia.module.home.video.base.BaseRvViewHolder;
import com.lanlevel.ellatia.network.response.Episode;
import com.lanlevel.ellatia.network.response.Ellatia;
import com.lanlevel.ellatia.room.db.EllatiaDatabase;

import java.util.List;

import app.ui.click.ClickHandler;

import repository.CollectionRepository;

import image.ImageLoader;

/**
 * Every row shows the same ellatia's name, cover and follow state; rows differ only by their
 * Episode and their position.
 */
public class VideoDecAdapter extends BaseRvAdapter {

    /**
     * Used for image loading in onBindViewHolder; inflation uses getContext() from the base class
     * instead.
     */
    public Context context;
    /**
     * onBindViewHolder casts every data item to Episode, so the records list must hold only
     * Episodes.
     */
    public VideoDecAdapter(Context context, Ellatia ellatia, List<Episode> records) {
        super(context, records);
        this.ellatia = ellatia;
        this.context = context;
    }

    public Ellatia ellatia;

    @Override
    public final void onBindViewHolder(BaseRvViewHolder holder, Object data, int position) {
        VideoViewHolder viewHolder = (VideoViewHolder) holder;
        Episode record = (Episode) data;
        Context context = this.context;
        // findById takes the id as a String, so the numeric id is converted here.
        String ellatiaId = String.valueOf(ellatia.getId());
        Context appContext = MyApplication.getContext();
        // Lazily create the shared download database
        if (CollectionRepository.database == null) {
            // Built from the application context and kept in a static field, so later binds and
            // other users of CollectionRepository reuse it. allowMainThreadQueries is what lets
            // findById run synchronously during binding; Room would otherwise reject the query on
            // the main thread.
            CollectionRepository.database = Room.databaseBuilder(appContext, EllatiaDatabase.class, "Download")
                    .allowMainThreadQueries().build();
        }
        EllatiaDatabase database = CollectionRepository.database;
        // Null when this ellatia has no stored record; every row then shows the lock, and the
        // follow icon depends only on the passed ellatia.
        Ellatia followEllatia = database.ellatiaDao().findById(ellatiaId);
        // The stored record is only checked when the passed ellatia is followed.
        if (ellatia.isFollowing() == 0 || (followEllatia != null && followEllatia.isFollowing() == 0)) {
            viewHolder.followButton.setImageResource(R.mipmap.ic_follow);
        } else {
            viewHolder.followButton.setImageResource(R.mipmap.ic_following);
        }

        // The stored locked index is treated as 1-based. With getLockedEpisodeIndex() of 3,
        // positions 0, 1 and 2 hide the lock and position 3 onward shows it. With 0, no position
        // passes, so every row is locked.
        if (followEllatia != null &&  position <= (followEllatia.getLockedEpisodeIndex() - 1)) {
            viewHolder.lockLayout.setVisibility(View.GONE);
        } else {
            viewHolder.lockLayout.setVisibility(View.VISIBLE);
        }

        // A new listener is made on every bind and keeps followEllatia as read at that moment,
        // possibly null.
        viewHolder.followButton.setOnClickListener(new ClickHandler(2, this, followEllatia, viewHolder));

        // With an empty cover URL nothing is loaded, and the image view keeps whatever drawable it
        // already had.
        if (!TextUtils.isEmpty(ellatia.getCoverUrl())) {
            ImageLoader.getInstance().loadImage(context, viewHolder.coverImage, ellatia.getCoverUrl(), 2, new int[]{R.drawable.ic_cover_placeholder});
        }

        // These are reset on every bind, so a recycled row never keeps a status, badge or tag from
        // an earlier use.
        viewHolder.statusLayout.setVisibility(View.INVISIBLE);
        viewHolder.badgeView.setVisibility(View.GONE);
        viewHolder.tagView.setVisibility(View.GONE);
        viewHolder.titleView.setText(ellatia.getName());
        // Builds the label from the episode index; an index of 5 gives "第5集".
        viewHolder.episodeView.setText("第" + record.getEpisodeIndex() + "集");
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, because RecyclerView attaches item views itself.
        View view = LayoutInflater.from(getContext())
                .inflate(R.layout.item_video_dec, parent, false);
        return new VideoViewHolder(view);
    }

    public class VideoViewHolder extends BaseRvViewHolder {
        public TextView titleView;
        public TextView episodeView;

        public ImageView followButton;

        public LinearLayout statusLayout;

        public TypefaceTextView badgeView;
        public TypefaceTextView tagView;
        public ImageView coverImage;
        public LinearLayout lockLayout;

        /**
         * Child views are looked up once per holder here, so binds reuse the cached references.
         */
        public VideoViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.title);
            episodeView = view.findViewById(R.id.tv_episode);
            followButton = view.findViewById(R.id.btn_follow);
            statusLayout = view.findViewById(R.id.status_layout);
            badgeView = view.findViewById(R.id.iv_bagde);
            tagView = view.findViewById(R.id.cover_tag);
            coverImage = view.findViewById(R.id.cover_image);
            lockLayout = view.findViewById(R.id.locked_layout);
        }
    }


}
