/*
 * Declares a command run against a View with an argument object, plus empty subclasses of
 * CommandArguments for scroll, tooltip and show-on-screen requests. They carry no data, so perform
 * can tell them apart only by their type.
 */
package app.accessibility;

import android.view.View;

public interface ViewCommand {

    boolean perform(View view, ViewCommand.CommandArguments commandArguments);

    abstract class CommandArguments {
    }

    final class ScrollDownCommand extends ViewCommand.CommandArguments {
    }

    final class ScrollBackwardCommand extends ViewCommand.CommandArguments {
    }

    final class ScrollForwardCommand extends ViewCommand.CommandArguments {
    }

    final class ScrollToStartCommand extends ViewCommand.CommandArguments {
    }

    final class ScrollToEndCommand extends ViewCommand.CommandArguments {
    }

    final class ShowTooltipCommand extends ViewCommand.CommandArguments {
    }

    final class ShowOnScreenCommand extends ViewCommand.CommandArguments {
    }
}
