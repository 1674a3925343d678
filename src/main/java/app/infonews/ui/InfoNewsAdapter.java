/*
 * Shows a list of InfoNewsBean items in a RecyclerView, using one of three row layouts chosen from
 * each item's type. getItemViewType maps the item's type code to a view type, onCreateViewHolder
 * inflates the matching layout and wraps its required children in a binding held by one of three
 * holder classes, and onBindViewHolder picks a bind path by the holder's class. Every path fills
 * in the content text, a formatted duration and a head image. It then shows either a running
 * animation or a still icon, depending on the shared InfoPlaybackState flags, and attaches click
 * listeners built from the holder and item. Data arrives only through setItems, which keeps the
 * adapter's own copy of the list.
 */
package app.infonews.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.sf.base.User;
import com.drarotia.launcher.beta.R;
import com.drarotia.launcher.service.account.login.AccountService;
import com.drarotia.launcher.service.plugin.builtin.info.InfoPlaybackState;
import com.drarotia.launcher.service.plugin.builtin.info.adapter.InfoNewsClickListener;
import com.drarotia.launcher.service.plugin.builtin.info.bean.InfoNewsBean;

import app.ui.binding.DownloadStateViews;
import app.ui.binding.ToggleStateViews;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.ui2.ImageLoader;
import app.ui2.ViewExtensions;
import app.melrarex.CarOsUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class InfoNewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Function1<InfoNewsBean, Unit> listener;
    /**
     * Adapter-owned backing list read by position in the count, type and bind methods; it changes
     * only through setItems, and changing it without a notify call would leave the RecyclerView
     * out of step.
     */
    public final ArrayList<InfoNewsBean> items = new ArrayList<>();
    /**
     * View-type codes returned by getItemViewType; localRecognizeType and localSpeechType are also
     * compared directly against InfoNewsBean.getType(), while customType is the fallback for every
     * other item type.
     */
    public final int customType = 1;
    public final int localRecognizeType = 2;
    public final int localSpeechType = 3;

    public InfoNewsAdapter(Function1<? super InfoNewsBean, Unit> listener) {
        // The unchecked cast only narrows the wildcard so the field can be typed as
        // Function1<InfoNewsBean, Unit>; the same object is stored.
        this.listener = (Function1<InfoNewsBean, Unit>) listener;
    }

    public final void setItems(List<InfoNewsBean> items) {
        // Clearing and then calling addAll copies the element references, so later changes to the
        // caller's list do not reach the adapter.
        this.items.clear();
        this.items.addAll(items);
        // A full refresh rebinds every visible row, since no per-item change information is worked
        // out.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Maps the item's type code to a view type: 2 stays 2, 3 stays 3, and anything else, for
        // example 0 or 7, falls back to customType (1).
        Object obj = this.items.get(position);
        InfoNewsBean infoNewsBean = (InfoNewsBean) obj;
        int i = this.customType;
        if (infoNewsBean.getType() == this.localRecognizeType) {
            i = this.localRecognizeType;
        } else if (infoNewsBean.getType() == this.localSpeechType) {
            i = this.localSpeechType;
        }
        return i;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each branch inflates its layout without attaching it to parent, because RecyclerView
        // attaches rows itself, then checks the required children one by one.
        if (viewType == this.customType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_custom_info_item, parent, false);
            // i always holds the ID being looked up, so when a lookup returns null the nested ifs
            // fall through and the exception below names that ID; a layout that has content but no
            // cover reports R.id.cover.
            int i = R.id.content;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                i = R.id.cover;
                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
                if (appCompatImageView != null) {
                    i = R.id.duration;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView2 != null) {
                        i = R.id.icon;
                        AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
                        if (appCompatImageView2 != null) {
                            i = R.id.speed_anim;
                            LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(view, i);
                            if (lottieAnimationView != null) {
                                i = R.id.speed_default_icon;
                                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
                                if (imageView != null) {
                                    // The root view is cast to LinearLayout, so this layout's root
                                    // must be of that type or a ClassCastException is thrown.
                                    DownloadStateViews downloadStateViews = new DownloadStateViews((LinearLayout) view, textView, appCompatImageView, textView2, appCompatImageView2, lottieAnimationView, imageView);
                                    return new NewsListViewHolder(downloadStateViews);
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when one of the six required children is missing.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        } else if (viewType == this.localRecognizeType) {
            View view2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_custom_info_item_local_recognize, parent, false);
            int i2 = R.id.content;
            TextView textView3 = (TextView) ViewBindings.findChildViewById(view2, i2);
            if (textView3 != null) {
                i2 = R.id.duration;
                TextView textView4 = (TextView) ViewBindings.findChildViewById(view2, i2);
                if (textView4 != null) {
                    i2 = R.id.icon;
                    AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewBindings.findChildViewById(view2, i2);
                    if (appCompatImageView3 != null) {
                        i2 = R.id.speed_anim;
                        LottieAnimationView lottieAnimationView2 = (LottieAnimationView) ViewBindings.findChildViewById(view2, i2);
                        if (lottieAnimationView2 != null) {
                            i2 = R.id.speed_default_icon;
                            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view2, i2);
                            if (imageView2 != null) {
                                i2 = R.id.speed_layout;
                                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view2, i2);
                                if (frameLayout != null) {
                                    i2 = R.id.top_layout;
                                    RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view2, i2);
                                    if (relativeLayout != null) {
                                        app.ui.binding.LetteredViews recognizeBinding = new app.ui.binding.LetteredViews((RelativeLayout) view2, textView3, textView4, appCompatImageView3, lottieAnimationView2, imageView2, frameLayout, relativeLayout);
                                        return new NewsViewHolder(recognizeBinding);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // As in the first branch, i2 names the first child that could not be found.
            throw new NullPointerException("Missing required view with ID: ".concat(view2.getResources().getResourceName(i2)));
        } else {
            View view3 = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_custom_info_item_local_speech, parent, false);
            int i3 = R.id.content;
            TextView textView5 = (TextView) ViewBindings.findChildViewById(view3, i3);
            if (textView5 != null) {
                i3 = R.id.duration;
                TextView textView6 = (TextView) ViewBindings.findChildViewById(view3, i3);
                if (textView6 != null) {
                    i3 = R.id.icon;
                    AppCompatImageView appCompatImageView4 = (AppCompatImageView) ViewBindings.findChildViewById(view3, i3);
                    if (appCompatImageView4 != null) {
                        i3 = R.id.speed_anim;
                        LottieAnimationView lottieAnimationView3 = (LottieAnimationView) ViewBindings.findChildViewById(view3, i3);
                        if (lottieAnimationView3 != null) {
                            i3 = R.id.speed_default_icon;
                            ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view3, i3);
                            if (imageView3 != null) {
                                ToggleStateViews toggleStateViews = new ToggleStateViews((LinearLayout) view3, textView5, textView6, appCompatImageView4, lottieAnimationView3, imageView3, 0);
                                return new NewsCardViewHolder(toggleStateViews);
                            }
                        }
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view3.getResources().getResourceName(i3)));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder's class, fixed at creation by view type, decides which bind path runs, so
        // items and holders stay paired only as long as getItemViewType and onCreateViewHolder
        // agree.
        if (holder instanceof NewsCardViewHolder) {
            NewsCardViewHolder newsCardViewHolder = (NewsCardViewHolder) holder;
            Object obj = this.items.get(position);
            InfoNewsBean infoNewsBean = (InfoNewsBean) obj;
            ToggleStateViews toggleStateViews = newsCardViewHolder.binding;
            AppCompatImageView icon = (AppCompatImageView) toggleStateViews.thirdView;
            // Speech rows always show the same head drawable, loaded rounded with a dimension
            // resolved against the icon view itself.
            ImageLoader.loadResourceRounded(icon, Integer.valueOf(R.drawable.icon_head_ai), ViewExtensions.resolveDimen(13, (AppCompatImageView) toggleStateViews.thirdView), null, 4);
            ((TextView) toggleStateViews.firstView).setText(infoNewsBean.getContent());
            ((TextView) toggleStateViews.secondView).setText(CarOsUtils.formatDuration(infoNewsBean.getSeconds()));
            ((LottieAnimationView) toggleStateViews.fourthView).setAnimation(R.raw.ai_speed);
            // Only the item whose id equals InfoPlaybackState.playingKey while autoPlaying is set
            // shows the running animation; Objects.equals keeps a null key or id from throwing.
            if (InfoPlaybackState.autoPlaying && Objects.equals(InfoPlaybackState.playingKey, infoNewsBean.getId())) {
                LottieAnimationView speedAnim = (LottieAnimationView) toggleStateViews.fourthView;
                ViewExtensions.setVisible(speedAnim);
                ImageView speedDefaultIcon = (ImageView) toggleStateViews.fifthView;
                ViewExtensions.setInvisible(speedDefaultIcon);
                ((LottieAnimationView) toggleStateViews.fourthView).playAnimation();
            } else {
                // A recycled holder may still be animating from the item it showed before, so the
                // animation is cancelled before it is hidden and the still icon is shown.
                LottieAnimationView lottieAnimationView = (LottieAnimationView) toggleStateViews.fourthView;
                lottieAnimationView.cancelAnimation();
                LottieAnimationView speedAnim2 = (LottieAnimationView) toggleStateViews.fourthView;
                ViewExtensions.setInvisible(speedAnim2);
                ImageView speedDefaultIcon2 = (ImageView) toggleStateViews.fifthView;
                ViewExtensions.setVisible(speedDefaultIcon2);
            }
            // New listeners are set on every bind, replacing those left from the holder's earlier
            // item, so each click is tied to the item currently shown.
            LottieAnimationView speedAnim3 = (LottieAnimationView) toggleStateViews.fourthView;
            speedAnim3.setOnClickListener(new NewsHolderClickListener(newsCardViewHolder, infoNewsBean));
            ImageView speedDefaultIcon3 = (ImageView) toggleStateViews.fifthView;
            speedDefaultIcon3.setOnClickListener(new NewsHolderTapListener(newsCardViewHolder, infoNewsBean));
            AppCompatImageView icon2 = (AppCompatImageView) toggleStateViews.thirdView;
            icon2.setOnClickListener(new AiRoomClickListener());
        } else if (holder instanceof NewsListViewHolder) {
            NewsListViewHolder newsListViewHolder = (NewsListViewHolder) holder;
            Object obj2 = this.items.get(position);
            InfoNewsBean infoNewsBean2 = (InfoNewsBean) obj2;
            DownloadStateViews downloadStateViews = newsListViewHolder.binding;
            AppCompatImageView icon3 = (AppCompatImageView) downloadStateViews.buttonView;
            ImageLoader.loadResourceRounded(icon3, Integer.valueOf(R.drawable.icon_head_ai), ViewExtensions.resolveDimen(13, (AppCompatImageView) downloadStateViews.buttonView), null, 4);
            // The duration text comes from the item's seconds via CarOsUtils.formatDuration.
            downloadStateViews.subtitleText.setText(CarOsUtils.formatDuration(infoNewsBean2.getSeconds()));
            // An empty cover string hides the cover with GONE, so it takes no space, and lets the
            // title use up to 5 lines; a non-empty string limits the title to 2 lines and loads
            // the cover with Glide.
            if (infoNewsBean2.getCover().length() == 0) {
                downloadStateViews.titleText.setMaxLines(5);
                AppCompatImageView cover = (AppCompatImageView) downloadStateViews.actionView;
                ViewExtensions.setGone(cover);
            } else {
                downloadStateViews.titleText.setMaxLines(2);
                // Glide is bound to the row's context, so the image request follows that context's
                // lifecycle.
                Glide.with(newsListViewHolder.binding.getRoot().getContext()).load(infoNewsBean2.getCover()).into((AppCompatImageView) downloadStateViews.actionView);
                AppCompatImageView cover2 = (AppCompatImageView) downloadStateViews.actionView;
                ViewExtensions.setVisible(cover2);
            }
            // The listener is set even when the cover is GONE, though a GONE view receives no
            // clicks until it is shown again.
            AppCompatImageView cover3 = (AppCompatImageView) downloadStateViews.actionView;
            cover3.setOnClickListener(new InfoNewsClickListener(newsListViewHolder, infoNewsBean2));
            downloadStateViews.titleText.setText(infoNewsBean2.getContent());
            ((LottieAnimationView) downloadStateViews.progressView).setAnimation(R.raw.ai_speed);
            // The playing check here matches the speech rows, with progressView as the animation
            // and iconView as the still icon.
            if (InfoPlaybackState.autoPlaying && Objects.equals(InfoPlaybackState.playingKey, infoNewsBean2.getId())) {
                LottieAnimationView speedAnim4 = (LottieAnimationView) downloadStateViews.progressView;
                ViewExtensions.setVisible(speedAnim4);
                ImageView speedDefaultIcon4 = downloadStateViews.iconView;
                ViewExtensions.setInvisible(speedDefaultIcon4);
                ((LottieAnimationView) downloadStateViews.progressView).playAnimation();
            } else {
                LottieAnimationView lottieAnimationView2 = (LottieAnimationView) downloadStateViews.progressView;
                lottieAnimationView2.cancelAnimation();
                LottieAnimationView speedAnim5 = (LottieAnimationView) downloadStateViews.progressView;
                ViewExtensions.setInvisible(speedAnim5);
                ImageView speedDefaultIcon5 = downloadStateViews.iconView;
                ViewExtensions.setVisible(speedDefaultIcon5);
            }
            LottieAnimationView speedAnim6 = (LottieAnimationView) downloadStateViews.progressView;
            speedAnim6.setOnClickListener(new NewsListClickListener(newsListViewHolder, infoNewsBean2));
            ImageView speedDefaultIcon6 = downloadStateViews.iconView;
            speedDefaultIcon6.setOnClickListener(new NewsListTapListener(newsListViewHolder, infoNewsBean2));
            AppCompatImageView icon4 = (AppCompatImageView) downloadStateViews.buttonView;
            // The head image click listener is built without the holder or the item.
            icon4.setOnClickListener(new AiRoomTapListener());
        } else if (holder instanceof NewsViewHolder) {
            NewsViewHolder newsViewHolder = (NewsViewHolder) holder;
            Object obj3 = this.items.get(position);
            InfoNewsBean infoNewsBean3 = (InfoNewsBean) obj3;
            app.ui.binding.LetteredViews recognizeBinding = newsViewHolder.binding;
            // When signed in, the head image loads the avatar from the current user info; if that
            // value is null, a null URL is passed to loadImageWithDefaults.
            if (AccountService.Companion.getInstance().isLoggedIn()) {
                AppCompatImageView icon5 = (AppCompatImageView) recognizeBinding.d;
                User.UserInfo userInfo = (User.UserInfo) AccountService.Companion.getInstance().getUserInfoView().getValue();
                String avatar = null;
                if (userInfo != null) {
                    avatar = userInfo.getAvatar();
                }
                AppCompatImageView appCompatImageView = (AppCompatImageView) recognizeBinding.d;
                ImageLoader.loadImageWithDefaults(icon5, avatar, ViewExtensions.resolveDimen(13, appCompatImageView), null, null, 12);
            } else {
                // When signed out, a fixed default head drawable is loaded instead, rounded the
                // same way as in the other rows.
                AppCompatImageView icon6 = (AppCompatImageView) recognizeBinding.d;
                AppCompatImageView appCompatImageView2 = (AppCompatImageView) recognizeBinding.d;
                ImageLoader.loadResourceRounded(icon6, Integer.valueOf(R.drawable.icon_default_head_home), ViewExtensions.resolveDimen(13, appCompatImageView2), null, 4);
            }
            TextView title = (TextView) recognizeBinding.b;
            title.setText(infoNewsBean3.getContent());
            ((TextView) recognizeBinding.c).setText(CarOsUtils.formatDuration(infoNewsBean3.getSeconds()));
            ((LottieAnimationView) recognizeBinding.e).setAnimation(R.raw.ai_speed);
            // Playing state is decided the same way as in the other two paths, so at most the rows
            // whose id matches playingKey animate.
            if (InfoPlaybackState.autoPlaying && Objects.equals(InfoPlaybackState.playingKey, infoNewsBean3.getId())) {
                LottieAnimationView speedAnim7 = (LottieAnimationView) recognizeBinding.e;
                ViewExtensions.setVisible(speedAnim7);
                ImageView speedDefaultIcon7 = (ImageView) recognizeBinding.f;
                ViewExtensions.setInvisible(speedDefaultIcon7);
                ((LottieAnimationView) recognizeBinding.e).playAnimation();
            } else {
                LottieAnimationView lottieAnimationView3 = (LottieAnimationView) recognizeBinding.e;
                lottieAnimationView3.cancelAnimation();
                LottieAnimationView speedAnim8 = (LottieAnimationView) recognizeBinding.e;
                ViewExtensions.setInvisible(speedAnim8);
                ImageView speedDefaultIcon8 = (ImageView) recognizeBinding.f;
                ViewExtensions.setVisible(speedDefaultIcon8);
            }
            LottieAnimationView speedAnim9 = (LottieAnimationView) recognizeBinding.e;
            speedAnim9.setOnClickListener(new NewsItemClickListener(newsViewHolder, infoNewsBean3));
            ImageView speedDefaultIcon9 = (ImageView) recognizeBinding.f;
            speedDefaultIcon9.setOnClickListener(new NewsTitleClickListener(newsViewHolder, infoNewsBean3));
            AppCompatImageView icon7 = (AppCompatImageView) recognizeBinding.d;
            // The head image in recognize rows gets a LoginClickListener, which is built with no
            // holder or item.
            icon7.setOnClickListener(new LoginClickListener());
        }
    }
}
