/*
 * Declares a ViewModel with no state or behaviour of its own.
 */
package app.wallpaper.ui3;

import androidx.lifecycle.ViewModel;

public final class ImageWatcherViewModel extends ViewModel {
}
