package app.update3;

import com.xuexiang.xupdate.entity.PromptEntity;
import com.xuexiang.xupdate.entity.UpdateEntity;

import kotlin.jvm.internal.Intrinsics;

import m8.d_2;

import app.update.g_2;

public final class EmptyUpdateHandler extends g_2 {
   @Override
   public final void a(UpdateEntity updateEntity, d_2 updateProxy, PromptEntity promptEntity) {
      Intrinsics.checkNotNullParameter(updateEntity, "updateEntity");
      Intrinsics.checkNotNullParameter(updateProxy, "updateProxy");
      Intrinsics.checkNotNullParameter(promptEntity, "promptEntity");
   }
}
