/*
 * Implements the XUpdate prompter interface so that showPrompt only verifies its three arguments
 * are non-null. It builds no dialog and never calls back into the update proxy, so no prompt
 * reaches the user.
 */
package app.update3;

import com.xuexiang.xupdate.entity.PromptEntity;
import com.xuexiang.xupdate.entity.UpdateEntity;

import kotlin.jvm.internal.Intrinsics;

import com.xuexiang.xupdate.proxy.IUpdateProxy;

import com.xuexiang.xupdate.proxy.IUpdatePrompter;

public final class EmptyUpdateHandler implements IUpdatePrompter {
   @Override
   public final void showPrompt(UpdateEntity updateEntity, IUpdateProxy updateProxy, PromptEntity promptEntity) {
      Intrinsics.checkNotNullParameter(updateEntity, "updateEntity");
      Intrinsics.checkNotNullParameter(updateProxy, "updateProxy");
      Intrinsics.checkNotNullParameter(promptEntity, "promptEntity");
   }
}
