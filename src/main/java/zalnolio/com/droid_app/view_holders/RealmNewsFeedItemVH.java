/*
 * Fills a feed row from a stored post model: author name, post text, like, share and comment
 * counts, and a circular author picture. The author picture is loaded with Glide straight from the
 * URL held in the model, with no database read. The like, share and comment buttons have this
 * holder as their click listener.
 */
package zalnolio.com.droid_app.view_holders;

import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import zalnolio.com.droid_app.R;
import zalnolio.com.droid_app.models.RealmSocialPostModel;

public class RealmNewsFeedItemVH extends RecyclerView.ViewHolder implements View.OnClickListener{

    private TextView authorName;
    private TextView postTime;
    private TextView postText;
    private TextView reactionsCount;
    private TextView sharesCount;
    private TextView commentsCount;

    private View likeButton;
    private ImageView authorImage;
    private ImageView likeIcon;
    private View shareButton;
    private View commentButton;


    public RealmNewsFeedItemVH(View itemView) {
        super(itemView);
        bindViews(itemView);
    }

    /**
     * Looks up each view once per holder; only the three action buttons get this holder as their
     * click listener, so taps on the author picture or name do not reach onClick.
     */
    private void bindViews(View itemView) {

        authorName = (TextView) itemView.findViewById(R.id.author_name_tv);
        postTime = (TextView) itemView.findViewById(R.id.post_time_tv);
        postText = (TextView) itemView.findViewById(R.id.post_text_tv);
        likeButton = itemView.findViewById(R.id.like_bt);
        commentButton = itemView.findViewById(R.id.comment_bt);
        shareButton = itemView.findViewById(R.id.share_bt);

        authorImage = (ImageView) itemView.findViewById(R.id.author_iv);
        reactionsCount = (TextView) itemView.findViewById(R.id.post_reactions_count_tv);
        sharesCount = (TextView) itemView.findViewById(R.id.shares_count_tv);
        commentsCount = (TextView) itemView.findViewById(R.id.post_comments_count_tv);

        likeIcon = (ImageView) itemView.findViewById(R.id.like_iv);

        likeButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        commentButton.setOnClickListener(this);
    }

    /**
     * Each count branch sets visibility itself, because a recycled row may still carry visibility
     * from the post it showed before.
     */
    public void setData(RealmSocialPostModel model){

        authorName.setText(model.getAuthorName());
        postText.setText(model.getPostText());

        // Zero likes hides the count and shows the outlined heart; any other count shows the
        // filled heart.
        if(model.getLikesCount() == 0) {
            reactionsCount.setVisibility(View.GONE);
            likeIcon.setImageResource(R.drawable.ic_favorite_border_black_18dp);
        }else if(model.getLikesCount() == 1){
            reactionsCount.setVisibility(View.VISIBLE);
            likeIcon.setImageResource(R.drawable.ic_favorite_black_18dp);
            reactionsCount.setText("1 " + authorName.getContext().getString(R.string.like));
        }else{
            // Any count other than 0 or 1, negative included, ends up here: 7 likes gives "7 "
            // followed by the like string.
            reactionsCount.setVisibility(View.VISIBLE);
            likeIcon.setImageResource(R.drawable.ic_favorite_black_18dp);
            reactionsCount.setText(model.getLikesCount() + " " + authorName.getContext().getString(R.string.like));
        }

        // A single share uses the share string; a count of 4 gives "4 " plus the shares string.
        if(model.getSharesCount() == 0){
            sharesCount.setVisibility(View.GONE);
        }else if(model.getSharesCount() == 1){
            sharesCount.setVisibility(View.VISIBLE);
            sharesCount.setText("1 " + authorName.getContext().getString(R.string.share));
        }else{
            sharesCount.setVisibility(View.VISIBLE);
            sharesCount.setText(model.getSharesCount() + " " + authorName.getContext().getString(R.string.shares));
        }

        // Comments follow the same pattern: zero hides the count, 1 uses the comment string, and
        // anything else uses the comments string.
        if(model.getCommentsCount() == 0){
            commentsCount.setVisibility(View.GONE);
        }else if (model.getCommentsCount() == 1){
            commentsCount.setVisibility(View.VISIBLE);
            commentsCount.setText("1 " + authorName.getContext().getString(R.string.comment));
        }else{
            commentsCount.setVisibility(View.VISIBLE);
            commentsCount.setText(model.getCommentsCount() + " " + authorName.getContext().getString(R.string.comments));
        }

        // The author picture URL comes straight from the model; each call starts a new Glide
        // request for authorImage.
        Glide.with(authorName.getContext())
                .load(model.getAuthorImageUrl())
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

    @Override
    public void onClick(View view) {
        if(view.getId() == likeButton.getId()){

        }else if(view.getId() == shareButton.getId()){

        }else if(view.getId() == commentButton.getId()){

        }
    }
}
