package app.update3;

import app.coroutine.c_2;

import com.sf.base.Result;
import com.sf.base.Upgrade;

import pa.f_2;
import pa.k_2;
import pa.t_2;
import pa.y_2;

import y9.a0_2;

public interface UpgradeApi {
   @f_2
   Object checkUpgrade(@y_2 String url, @t_2("channel") String channel, c_2<? super k3.b_2<Upgrade.AppUpgrade, Result.BaseError>> continuation);

   /**
    * Unlike checkUpgrade, this call takes no channel and asks for a JSON response.
    */
   @f_2
   @k_2("Accept: application/json")
   Object fetchUpdateInfo(@y_2 String url, c_2<? super ma.t_2<a0_2>> continuation);
}
