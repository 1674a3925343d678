/*
 * RecyclerView adapter for the file manager list: each row shows a file's name and an icon chosen
 * by the adapter's category, and for the All category by each file's type. Images go through a
 * queued loader with a memory cache and a 128 dp target size, video rows get a rounded thumbnail
 * made synchronously during bind, APK rows get the icon read from the archive, and music, folder
 * and unknown rows get fixed drawables. Each bind attaches a click handler and a long-press delete
 * confirmation tied to the row's position, and FileViewHolder exposes the adapter so the click
 * handler can reach its listener.
 */
package app.filemanager;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.media.ThumbnailUtils;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.blankj.utilcode.util.StringUtils;
import com.drarotia.launcher.App;
import com.drarotia.launcher.beta.R;
import com.drarotia.launcher.main.filemanager.helper.FileCategoryHelper;

import app.imageloader.BitmapLoader;
import app.imageloader.ImageLoaderPermissions;
import app.imageloader.ImageRequest;
import app.imageloader.ResourceBitmapProvider;
import app.ui.binding.FileItemBinding;
import app.ui2.ClickListenerWrapper;
import app.ui2.DisplayUtilsKt;
import app.ui2.LongClickListenerWrapper;
import bitmapcache.LruBitmapCache;
import model.FileInfo;
import image.BitmapRequest;
import image.ImageEngine;
import image.cache.BitmapCache;
import imagetag.ImageTag;
import kotlin.jvm.internal.Intrinsics;
import viewcompat.ImageSize;

import java.io.File;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.concurrent.Executor;

public final class FileListAdapter extends RecyclerView.Adapter {
  public Context context;

  public ArrayList<FileInfo> files;

  public FileCategoryHelper.FileCategory category;

  /**
   * Image loader built in the constructor around an engine whose memory cache is a BitmapCache.
   */
  public ImageLoaderPermissions imageLoader;

  /**
   * Set from outside; when null, row taps do nothing.
   */
  public OnItemActionListener listener;

  /**
   * Passed into every ImageRequest; loads are queued only when it is non-null and has both an
   * executor and a handler.
   */
  public BitmapLoader imageConfig;

  /**
   * Target bitmap size for image rows; both sides must be non-zero or loadImage throws.
   */
  public ImageSize imageSize;

  public FileListAdapter(Context context, ArrayList<FileInfo> files, FileCategoryHelper.FileCategory category) {
    this.context = context;
    this.files = files;
    this.category = category;

    Context applicationContext = context.getApplicationContext();
    ImageEngine imageEngine = new ImageEngine();
    imageEngine.memoryCache = new BitmapCache(this.context);
    Context storageContext = this.context.getApplicationContext();
    File cacheDir = null;
    // With external storage mounted, the image cache goes under the app's folder in Android/data
    // on external storage and is created if missing; otherwise the internal cache directory is
    // used.
    if (Environment.getExternalStorageState().equals("mounted")) {
      cacheDir = new File(Environment.getExternalStorageDirectory(), "/Android/data/" + storageContext.getPackageName() + "/cache/images");
      if (!cacheDir.isDirectory())
        cacheDir.mkdirs();
    } else
      cacheDir = storageContext.getCacheDir();
    // An empty .nomedia file keeps the media scanner from indexing cached images; failure to
    // create it is ignored.
    try {
      (new File(cacheDir, ".nomedia")).createNewFile();
    } catch (Exception exception) {}
    String sdk = Build.VERSION.SDK;
    this.imageLoader = new ImageLoaderPermissions(applicationContext, imageEngine);
    ImageSize imageSize = new ImageSize();
    imageSize.height = DisplayUtilsKt.dpToPx(App.app, 128);
    imageSize.width = DisplayUtilsKt.dpToPx(App.app, 128);
    this.imageSize = imageSize;
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_list_item_file_manager, parent, false);
    // missingId is advanced before each lookup, so the exception names the first absent view; for
    // example, if delete and icon exist but image_play does not, the message names image_play.
    int missingId = R.id.delete;
    ImageView delete = (ImageView) ViewBindings.findChildViewById(view, R.id.delete);
    if (delete != null) {
      missingId = R.id.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(view, R.id.icon);
      if (icon != null) {
        missingId = R.id.image_play;
        ImageView imagePlay = (ImageView) ViewBindings.findChildViewById(view, R.id.image_play);
        if (imagePlay != null) {
          missingId = R.id.title;
          TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.title);
          if (title != null) {
            // The inflated root must be a FrameLayout, otherwise this cast throws
            // ClassCastException.
            FrameLayout root = (FrameLayout) view;
            FileItemBinding binding = new FileItemBinding(root, delete, icon, imagePlay, title);
            return new FileViewHolder(binding);
          }
        }
      }
    }
    String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
    throw new NullPointerException(message);
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    FileViewHolder fileViewHolder = (FileViewHolder)holder;

    // Entries may be null; such a row keeps its size but hides the icon and title, and still
    // receives click handlers.
    FileInfo fileInfo = files.get(position);
    ImageView icon = (ImageView) fileViewHolder.binding.icon;
    if (fileInfo != null) {
      icon.setVisibility(View.VISIBLE);
      ((TextView) fileViewHolder.binding.title).setVisibility(View.VISIBLE);
      ((TextView) fileViewHolder.binding.title).setText(fileInfo.name);
      ((ImageView) fileViewHolder.binding.overlay).setVisibility(fileInfo.type == 2 ? View.VISIBLE : View.GONE);
      // Switching on a null category throws NullPointerException; Image, Video and Apk rows use
      // one loader regardless of file type, while All dispatches on each file's type.
      switch (category) {
        case Image:
          fileViewHolder.loadImage(icon, fileInfo);
          break;
        case Video:
          fileViewHolder.loadVideoThumbnail(icon, fileInfo.path);
          break;
        case Apk:
          fileViewHolder.loadApkIcon(icon, fileInfo);
          break;
        case Music:
          icon.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_file_item_music_default));
          break;
        case All:
          // Type 1 loads as an image, 2 as a video thumbnail and 3 as an APK icon, while 0, 4 and
          // 5 get the unknown, music and folder drawables; any other value leaves the icon's
          // current image, which on a recycled row is the previous file's.
          switch (fileInfo.type) {
            case 2:
              fileViewHolder.loadVideoThumbnail(icon, fileInfo.path);
              break;
            case 1:
              fileViewHolder.loadImage(icon, fileInfo);
              break;
            case 4:
              icon.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_file_item_music_default));
              break;
            case 5:
              icon.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_file_item_dir_default));
              break;
            case 0:
              icon.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_file_item_unkown_default));
              break;
            case 3:
              fileViewHolder.loadApkIcon(icon, fileInfo);
              break;
          }
          break;
        default:
          break;
      }
    } else {
      icon.setVisibility(View.INVISIBLE);
      ((TextView) fileViewHolder.binding.title).setVisibility(View.INVISIBLE);
      ((ImageView) fileViewHolder.binding.overlay).setVisibility(View.GONE);
    }

    // 点击事件处理
    View clickRoot = (FrameLayout) fileViewHolder.binding.root;
    // The handler keeps the position from this bind and looks the file up in the activity's list
    // when tapped.
    FileItemClickHandler clickHandler = new FileItemClickHandler(fileViewHolder, position);
    Intrinsics.checkNotNullParameter(clickRoot, "<this>");
    clickRoot.setOnClickListener(new ClickListenerWrapper(clickHandler));
    
    // 长按事件处理
    View longClickRoot = (FrameLayout) fileViewHolder.binding.root;
    // The long-press action gets the same position plus the FileInfo, which can be null.
    DeleteConfirmAction confirmCallback = new DeleteConfirmAction(position, fileViewHolder, fileInfo);
    Intrinsics.checkNotNullParameter(longClickRoot, "<this>");
    longClickRoot.setOnLongClickListener(new LongClickListenerWrapper(confirmCallback));
  }

  @Override
  public final int getItemCount() {
    return files.size();
  }

  public final class FileViewHolder extends RecyclerView.ViewHolder {
    public final FileItemBinding binding;

    public FileViewHolder(FileItemBinding binding) {
      super((FrameLayout) binding.root);
      this.binding = binding;
    }

    /**
     * Gives the click handler access to the outer adapter and its listener.
     */
    public final FileListAdapter getAdapter() {
      return FileListAdapter.this;
    }

    public final void loadVideoThumbnail(ImageView imageView, String path) {
      if (!StringUtils.isEmpty(path)) {
        // A null thumbnail makes getWidth throw inside the try, the catch swallows it, and
        // setImageBitmap(null) clears the icon.
        Bitmap source = ThumbnailUtils.createVideoThumbnail(path, MediaStore.Video.Thumbnails.MINI_KIND);
        try {
          Bitmap bitmap = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
          Canvas canvas = new Canvas(bitmap);
          Paint paint = new Paint();
          Rect rect = new Rect(0, 0, source.getWidth(), source.getHeight());
          RectF rectF = new RectF(new Rect(0, 0, source.getWidth(), source.getHeight()));
          paint.setAntiAlias(true);
          canvas.drawARGB(0, 0, 0, 0);
          paint.setColor(Color.BLACK);
          // A black rounded rectangle with 15 px corners is drawn first; SRC_IN then keeps the
          // video frame only where that shape is opaque, giving rounded corners. Any failure shows
          // the unrounded frame.
          canvas.drawRoundRect(rectF, 15, 15, paint);

          paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
          canvas.drawBitmap(source, new Rect(0, 0, source.getWidth(), source.getHeight()), rect, paint);
          source = bitmap;
        } catch (Exception exception) {}

        imageView.setImageBitmap(source);
      } else {
        // Empty or null paths get the default video drawable without decoding anything.
        imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_file_item_video_default));
      }
    }

    public final void loadImage(ImageView imageView, FileInfo fileInfo) {
      String uri = fileInfo.path;
      ImageSize imageSize = FileListAdapter.this.imageSize;
      String url = uri;
      int defaultImageResId = R.drawable.icon_file_item_unkown_default;
      int width = imageSize.width;
      if (width != 0) {
        int height = imageSize.height;
        if (height != 0) {
          ImageTag tag = new ImageTag(url, defaultImageResId, defaultImageResId, width, height);
          tag.fromFile = true;
          imageView.setTag(tag);
          ImageLoaderPermissions loader = FileListAdapter.this.imageLoader;
          BitmapLoader bitmapLoader = FileListAdapter.this.imageConfig;
          ImageEngine imageLoader = loader.imageLoader;
          // The provider is created on first use and only while the engine is enabled.
          if (imageLoader.diskCache == null && imageLoader.enabled)
            imageLoader.diskCache = new ResourceBitmapProvider(imageLoader);

          ResourceBitmapProvider resourceBitmapProvider = imageLoader.diskCache;
          if (imageView.getTag() == null) {
            Log.w("ImageLoader", "You should never call load if you don't set a ImageTag on the view");
          } else {
            ImageRequest bestmapRequest = new ImageRequest(imageView, bitmapLoader);

            boolean flag = false;
            ImageTag tag1 = (ImageTag)imageView.getTag();

            BitmapRequest bitmapRequest = null;
            // The tag's weak reference yields the last queued request, or null when none was
            // stored or it was collected; for example a pending a.jpg request makes a call for
            // b.jpg return early, while a second call for a.jpg goes on.
            Reference reference = tag1.requestRef;
            if (reference != null)
              bitmapRequest = (BitmapRequest)reference.get();

            // a different pending request still owns this view
            if (bitmapRequest == null || bestmapRequest.url.equals(bitmapRequest.url))
              flag = false;
            else
              flag = true;

            if (flag)
              return;

            ImageEngine m = resourceBitmapProvider.loader;
            
            // The memory cache is created on demand so the lookup never sees a null cache.
            if (m.memoryCache == null)
              m.memoryCache = new LruBitmapCache(0);
            
            Bitmap bitmap = m.memoryCache.get(bestmapRequest.url);
            boolean flag1 = false;
            // A cached bitmap counts as a hit only if it is present and not recycled, since a
            // recycled bitmap can no longer be drawn.
            if (bitmap != null && !bitmap.isRecycled())
              flag1 = true;
            else
              flag1 = false;
            if (flag1) {
              m = resourceBitmapProvider.loader;
              if (m.memoryCache == null)
                m.memoryCache = new LruBitmapCache(0);

              Bitmap bitmap1 = m.memoryCache.get(bestmapRequest.url);
              bestmapRequest.showBitmap(bitmap1);
            } else {
              // The loading image appears straight away while the queued load runs.
              Bitmap bitmap1 = resourceBitmapProvider.loadBitmap(bestmapRequest, bestmapRequest.resourceId);
              imageView.setImageBitmap(bitmap1);

              try {
                BitmapRequest bitmapRequest1 = new BitmapRequest(bestmapRequest, resourceBitmapProvider.loader);
                BitmapLoader requestLoader = bestmapRequest.loader;
                if (requestLoader != null) {
                  Executor executor = requestLoader.executor;
                  // The request is queued only when the loader has both an executor and a handler;
                  // otherwise the resource image set above stays.
                  if (executor != null && requestLoader.handler != null)
                    executor.execute(requestLoader.new BitmapLoadTask<>(bitmapRequest1));
                }
                ImageTag tag3 = (ImageTag) imageView.getTag();
                // The weak reference lets the next load for this view find this request without
                // keeping it alive.
                tag3.requestRef = new WeakReference<>(bitmapRequest1);
              } catch (Throwable throwable) {
                // Any throwable while creating or queuing the request swaps in the placeholderId
                // bitmap.
                Bitmap bitmap2 = resourceBitmapProvider.loadBitmap(bestmapRequest, bestmapRequest.placeholderId);

                bestmapRequest.imageView.setImageBitmap(bitmap2);
              }
            }
          }
          return;
        }
      }
      // Reached only when the configured width or height is zero.
      throw new RuntimeException("defaultImageResId, width or height was not set before calling build()");
    }

    public final void loadApkIcon(ImageView imageView, FileInfo fileInfo) {
      try {
        Context ctx = context;
        String apkPath = fileInfo.path;
        PackageManager packageManager = ctx.getPackageManager();
        // Reading the archive gives its package info, or null for an unparsable file, which falls
        // back to the default APK drawable.
        PackageInfo packageInfo = packageManager.getPackageArchiveInfo(apkPath, PackageManager.GET_ACTIVITIES);
        Drawable drawable = null;
        if (packageInfo != null) {
          ApplicationInfo applicationInfo = packageInfo.applicationInfo;
          // Pointing both source paths at the archive lets loadIcon read the icon from that APK's
          // resources.
          applicationInfo.sourceDir = apkPath;
          applicationInfo.publicSourceDir = apkPath;
          drawable = applicationInfo.loadIcon(packageManager);
        }

        if (drawable == null)
          drawable = ctx.getResources().getDrawable(R.drawable.icon_file_item_apk_default);

        imageView.setImageDrawable(drawable);
      } catch (Exception exception) {
        // Any exception is only logged, leaving the row's previous icon.
        exception.printStackTrace();
      }
    }
  }

  /**
   * Empty marker type; the click handler casts the instance to DelegatingCallback to reach the
   * activity.
   */
  public interface OnItemActionListener {}
}
