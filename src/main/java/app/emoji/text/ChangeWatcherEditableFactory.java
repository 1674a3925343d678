package app.emoji.text;

import android.annotation.SuppressLint;
import android.text.Editable;

import androidx.annotation.NonNull;
import androidx.emoji2.text.SpannableBuilder;

/**
 * Editable.Factory whose editables are built as SpannableBuilder with the class loaded in the
 * constructor, or plain editables when that class could not be loaded.
 */
public final class ChangeWatcherEditableFactory extends Editable.Factory {
    public static final Object lock = new Object();
    public static volatile ChangeWatcherEditableFactory instance;
    public static Class<?> changeWatcherClass;

    @NonNull
    @Override
    public Editable newEditable(@NonNull CharSequence charSequence) {
        if (changeWatcherClass != null) {
            return SpannableBuilder.create(changeWatcherClass, charSequence);
        }
        return super.newEditable(charSequence);
    }

    @SuppressLint("PrivateApi")
    public ChangeWatcherEditableFactory() {
        try {
            // The class is loaded without running its static initializer. Every construction
            // rewrites the shared static, and if loading fails newEditable falls back to the
            // default factory.
            changeWatcherClass = Class.forName(
                    "android.text.DynamicLayout$ChangeWatcher", false,
                    ChangeWatcherEditableFactory.class.getClassLoader());
        } catch (Throwable ignored) {
        }
    }
}
