/*
 * Fills one social-feed row from a post and forwards the row's taps to a listener. setData writes
 * the author name, post text, a relative post time and the like, share and comment counts straight
 * into the views. It then reads users/<authorId>/profileImageLink from the Firebase Realtime
 * Database and, when a link comes back, has Glide load it as a circle. onClick works out which of
 * six views was tapped and calls the matching listener method with the post from the latest
 * setData, or with that post's author id and name.
 */
package zalnolio.com.droid_app.view_holders;

import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import zalnolio.com.droid_app.R;
import zalnolio.com.droid_app.interfaces.OnSocialPostClickListener;
import zalnolio.com.droid_app.models.SocialPostModel;

import java.util.Calendar;

import org.ocpsoft.prettytime.PrettyTime;

public class NewsFeedItemVH extends RecyclerView.ViewHolder implements View.OnClickListener {

    private TextView authorName;
    private TextView postTime;
    private TextView postText;
    private TextView reactionsCount;
    private TextView sharesCount;
    private TextView commentsCount;

    private View likeButton;
    private View shareButton;
    private View commentButton;
    private View ellipsisButton;

    /**
     * May stay null; every branch of onClick checks it, so taps before a listener is set are
     * ignored.
     */
    private OnSocialPostClickListener listener;

    private ImageView authorImage;
    private ImageView likeIcon;

    /**
     * Post from the most recent setData; onClick reports it, and the database callback compares
     * against it to tell whether the row has been rebound since the read began.
     */
    private SocialPostModel post;
    /**
     * Replaced on each bind and used only to turn the post's millisecond time into a Date for
     * PrettyTime.
     */
    private Calendar calendar;

    public NewsFeedItemVH(View itemView) {
        super(itemView);
        bindViews(itemView);
    }

    public void setOnSocialPostClickListener(OnSocialPostClickListener listener){
        this.listener = listener;
    }

    /**
     * Looks each view up once per holder; the holder itself is the click listener for all six
     * tappable views, and onClick tells them apart by view id.
     */
    private void bindViews(View itemView) {

        authorName = (TextView) itemView.findViewById(R.id.author_name_tv);
        postTime = (TextView) itemView.findViewById(R.id.news_feed_post_time_tv);
        postText = (TextView) itemView.findViewById(R.id.post_text_tv);

        likeButton = itemView.findViewById(R.id.like_bt);
        commentButton = itemView.findViewById(R.id.comment_bt);
        shareButton = itemView.findViewById(R.id.share_bt);

        authorImage = (ImageView) itemView.findViewById(R.id.author_iv);

        reactionsCount = (TextView) itemView.findViewById(R.id.post_reactions_count_tv);
        sharesCount = (TextView) itemView.findViewById(R.id.shares_count_tv);
        commentsCount = (TextView) itemView.findViewById(R.id.post_comments_count_tv);

        likeIcon = (ImageView) itemView.findViewById(R.id.like_iv);
        ellipsisButton = itemView.findViewById(R.id.news_feed_ellipsis_iv);

        likeButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        commentButton.setOnClickListener(this);
        ellipsisButton.setOnClickListener(this);
        authorImage.setOnClickListener(this);
        authorName.setOnClickListener(this);
    }

    /**
     * Every count branch sets visibility explicitly, because a recycled row may still have a view
     * hidden or shown from the post it held before.
     */
    public void setData(SocialPostModel post){
        this.post = post;
        authorName.setText(post.getAuthorName());
        postText.setText(post.getPostText());

        calendar = Calendar.getInstance();
        calendar.setTimeInMillis(post.getPostTime());
        // PrettyTime measures the post time against the current clock, so a post from three hours
        // earlier shows a phrase like "3 hours ago"; the text is fixed at bind time and does not
        // advance while the row stays on screen.
        postTime.setText(new PrettyTime().format(calendar.getTime()));

        // Zero likes hides the count and shows the outlined heart; any other count shows the
        // filled heart and the count text.
        if(post.getLikesCount() == 0) {
            reactionsCount.setVisibility(View.GONE);
            likeIcon.setImageResource(R.drawable.ic_favorite_border_black_18dp);
        }else if(post.getLikesCount() == 1){
            reactionsCount.setVisibility(View.VISIBLE);
            likeIcon.setImageResource(R.drawable.ic_favorite_black_18dp);
            reactionsCount.setText("1 " + authorName.getContext().getString(R.string.like));
        }else{
            // Any count other than 0 or 1, including a negative one, lands here: 5 likes gives "5
            // " followed by the like string.
            reactionsCount.setVisibility(View.VISIBLE);
            likeIcon.setImageResource(R.drawable.ic_favorite_black_18dp);
            reactionsCount.setText(post.getLikesCount() + " " + authorName.getContext().getString(R.string.like));
        }

        // Shares follow the same three cases but switch to the plural string: 1 gives "1 " plus
        // the share string, 3 gives "3 " plus the shares string.
        if(post.getSharesCount() == 0){
            sharesCount.setVisibility(View.GONE);
        }else if(post.getSharesCount() == 1){
            sharesCount.setVisibility(View.VISIBLE);
            sharesCount.setText("1 " + authorName.getContext().getString(R.string.share));
        }else{
            sharesCount.setVisibility(View.VISIBLE);
            sharesCount.setText(post.getSharesCount() + " " + authorName.getContext().getString(R.string.shares));
        }

        // Comments work the same way: zero hides the count, 1 uses the comment string, and
        // anything else uses the comments string.
        if(post.getCommentsCount() == 0){
            commentsCount.setVisibility(View.GONE);
        }else if (post.getCommentsCount() == 1){
            commentsCount.setVisibility(View.VISIBLE);
            commentsCount.setText("1 " + authorName.getContext().getString(R.string.comment));
        }else{
            commentsCount.setVisibility(View.VISIBLE);
            commentsCount.setText(post.getCommentsCount() + " " + authorName.getContext().getString(R.string.comments));
        }

        // The author image link is fetched once per bind, not kept live. A recycled row puts the
        // layout's default in place of the earlier author's image and pending load, and drops a
        // reply for an earlier post.
        Glide.clear(authorImage);
        authorImage.setImageResource(R.drawable.ic_group_black_24dp);
        // addListenerForSingleValueEvent delivers one callback, either onDataChange or
        // onCancelled, after which the listener is no longer notified.
        FirebaseDatabase.getInstance().getReference()
                .child("users")
                .child(post.getAuthorId())
                .child("profileImageLink")
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        // The value is null when the profileImageLink node does not exist.
                        String imagePath = dataSnapshot.getValue(String.class);

                        // When there is no image link, the default image stays.
                        if(imagePath != null && NewsFeedItemVH.this.post == post) {
                            Glide.with(authorName.getContext())
                                    .load(imagePath)
                                    .asBitmap()
                                    .centerCrop()
                                    .into(new BitmapImageViewTarget(authorImage) {
                                        @Override
                                        protected void setResource(Bitmap resource) {
                                            RoundedBitmapDrawable circularBitmapDrawable =
                                                    RoundedBitmapDrawableFactory.create(authorName.getContext().getResources(), resource);
                                            circularBitmapDrawable.setCircular(true);
                                            authorImage.setImageDrawable(circularBitmapDrawable);
                                        }
                                    });
                        }

                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                        // A failed read is ignored and the default image stays.
                        Log.i("","");
                    }
                });

    }


    @Override
    public void onClick(View view) {
        // The first branch whose view id matches wins, so the layout must give these six views
        // distinct ids.
        if(view.getId() == likeButton.getId()){
            if(listener != null){
                listener.onLikeClicked(post);
            }
        }else if(view.getId() == shareButton.getId()){
            if(listener != null){
                listener.onShareClicked(post);
            }

        }else if(view.getId() == commentButton.getId()){
            if(listener != null){
                listener.onCommentClicked(post);
            }
        }else if(view.getId() == ellipsisButton.getId()){
            if(listener != null){
                listener.onPostOverflowMenuClicked(post);
            }
        }else if(view.getId() == authorImage.getId()){
            if(listener != null){
                listener.onUserProfilecPictureClicked(post.getAuthorId(), post.getAuthorName());
            }
        }else if(view.getId() == authorName.getId()){
            if(listener != null){
                listener.onUserNameClicked(post.getAuthorId(), post.getAuthorName());
            }
        }
    }
}
