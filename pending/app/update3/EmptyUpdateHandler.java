package app.update3;

import com.xuexiang.xupdate.entity.PromptEntity;
import com.xuexiang.xupdate.entity.UpdateEntity;

import i9.f_2;

import m8.d_2;

import app.update.g_2;

public final class EmptyUpdateHandler extends g_2 {
   @Override
   public final void a(UpdateEntity updateEntity, d_2 updateProxy, PromptEntity promptEntity) {
      f_2.f(updateEntity, "updateEntity");
      f_2.f(updateProxy, "updateProxy");
      f_2.f(promptEntity, "promptEntity");
   }
}
