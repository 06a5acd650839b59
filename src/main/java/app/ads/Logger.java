/*
 * Funnels app analytics into SdkApi: static helpers build small JSON payloads and send them
 * through the shared singleton, whose reportEvent, reportEventWithValue and reportJson each also
 * call flushIfDue to start a new SdkApi session once two hours have passed since the time stored
 * in AppPrefs. recordAliveTime keeps a daily tally of alive minutes in AppPrefs, reschedules
 * itself every five minutes through the handler, and reports the tally once 30 minutes have passed
 * since a stored base time. flushStats ends the session that flushIfDue starts. The singleton
 * holds the application context of its first caller.
 */
package app.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.pelvivel.step.app.StepApplication;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import sdk.io.SdkApi;

/**
 * 行为统计上报统一入口
 */

public class Logger {
    public static final int TWO = 2;
    public static final int ZERO = 0;
    /**
     * Used as the delay, in milliseconds, between recordAliveTime runs, and also as the upper
     * limit in its minute check.
     */
    public static final long FIVE_MINUTES_MILLIS = 5 * 60 * 1000L;
    /**
     * Divisor that turns millisecond gaps into whole minutes; remainders are dropped.
     */
    public static final long ONE_MINUTE_MILLIS = 60 * 1000;
    private static final String TAG = "StatsReportHelper";
    /**
     * Log tag for every recordAliveTime trace line sent to Logger2.
     */
    private static final String ALIVE_TIME_TAG = "alive_time";
    private static final boolean DEBUG = false;
    private static Logger instance;
    /**
     * Created with no Looper argument, so it binds to the Looper of the thread that builds the
     * singleton; Android rejects that on a thread without one. Message 0 is the only one handled
     * and it reruns recordAliveTime, which posts the next message itself.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 0) {
                Logger.this.recordAliveTime();
            }
            return false;
        }
    });
    /**
     * Application context, so the singleton does not keep an Activity alive.
     */
    private Context appContext;
    /**
     * The strings below are used as event ids or JSON field names sent to SdkApi, so changing a
     * value renames what is reported.
     */
    public static final String KEY_ACTION = "action";
    public static final String KEY_SHOW = "show";
    public static final String PORTRAIT_KEY = "portrait";
    public static final String KEY_PAGE = "page";
    public static final String KEY_CLICK = "click";
    public static final String KEY_PP = "pp";
    public static final String KEY_SUCCESS = "success";
    public static final String KEY_APP_LAUNCH_TIMES = "key_app_launch_times";
    public static final String KEY_APP_ALIVE_TIME = "key_app_alive_time";
    public static final String KEY_APP_ELAPSE_TIME = "key_app_elapse_time";
    public static final String KEY_ALIVE_REPORT = "key_alive_report";
    public static final String KEY_LOG_OUT = "log_out";
    public static final String KEY_NEWPP = "pp_2";
    public static final String KEY_PP_TY = "PP_ty";
    public static final String KEY_PP_BTY = "PP_bty";
    public static final String KEY_PP_2_TY = "pp_2_ty";
    public static final String KEY_PP_2_BTY = "pp_2_bty";
    public static final String KEY_WX_LI = "wx_li";
    public static final String KEY_H_S = "h_s";
    public static final String KEY_U_R = "u_r";
    public static final String KEY_U_R_N = "u_r_n";
    public static final String KEY_U_R_I = "u_r_i";
    public static final String KEY_U_R_R = "u_r_r";
    public static final String KEY_N_R_T_L = "n_r_t_l";
    public static final String KEY_N_R_S = "n_r_s";
    public static final String KEY_R_T_L_P = "r_t_l_p";
    public static final String KEY_R_T_L_S = "r_t_l_s";
    public static final String KEY_R_T_L_C = "r_t_l_c";
    public static final String KEY_R_T_L_L = "r_t_l_l";
    public static final String KEY_R_T_L_R = "r_t_l_r";
    public static final String KEY_R_T_L_L_N = "r_t_l_l_n";
    public static final String KEY_R_T_L_R_N = "r_t_l_r_n";
    public static final String KEY_R_T_L_L_R = "r_t_l_l_r";
    public static final String KEY_R_T_L_R_I = "r_t_l_r_i";
    public static final String KEY_R_T_L_R_R = "r_t_l_r_r";
    public static final String KEY_R_T_L_R_O = "r_t_l_r_o";
    public static final String KEY_R_T_L_R_C = "r_t_l_r_c";
    public static final String KEY_R_T_L_C_L = "r_t_l_c_l";
    public static final String KEY_R_T_L_C_R = "r_t_l_c_r";
    public static final String KEY_R_T_L_C_L_N = "r_t_l_c_l_n";
    public static final String KEY_R_T_L_C_L_R = "r_t_l_c_l_r";
    public static final String KEY_R_T_L_C_R_I = "r_t_l_c_r_i";
    public static final String KEY_R_T_L_C_R_R = "r_t_l_c_r_r";
    public static final String KEY_R_T_L_C_R_O = "r_t_l_c_r_o";
    public static final String KEY_R_T_L_C_R_C = "r_t_l_c_r_c";
    public static final String KEY_N_W_C = "n_w_c";
    public static final String KEY_N_W_D = "n_w_d";
    public static final String KEY_N_NU = "n_n_u";
    public static final String KEY_N_U_P_R = "n_u_p_r";
    public static final String KEY_N_U_P_L = "n_u_p_l";
    public static final String KEY_N_U_P_O = "n_u_p_o";
    public static final String KEY_N_U_P_R_I = "n_u_p_r_i";
    public static final String KEY_N_U_P_R_C = "n_u_p_r_c";
    public static final String KEY_N_U_P_L_N = "n_u_p_l_n";
    public static final String KEY_N_U_P_L_R = "n_u_p_l_r";
    public static final String KEY_N_U_P_O_O = "n_u_p_o_o";
    public static final String KEY_N_U_P_O_C = "n_u_p_o_c";
    public static final String KEY_N_U_P_O_I = "n_u_p_o_i";
    public static final String KEY_N_U_P_O_N = "n_u_p_o_n";
    public static final String KEY_N_U_P_R_O = "n_u_p_r_o";
    public static final String KEY_N_U_P_R_N = "n_u_p_r_n";
    public static final String KEY_N_C_I = "n_c_i";
    public static final String KEY_N_C_Z = "n_c_z";
    public static final String KEY_C_I_L = "c_i_l";
    public static final String KEY_C_I_L_R = "c_i_l_r";
    public static final String KEY_C_I_L_N = "c_i_l_n";
    public static final String KEY_C_I_R_I = "c_i_r_i";
    public static final String KEY_C_I_R_R = "c_i_r_r";
    public static final String KEY_C_I_R_O = "c_i_r_o";
    public static final String KEY_C_I_R_C = "c_i_r_c";
    public static final String KEY_C_I_R_N = "c_i_r_n";
    public static final String KEY_C_I_R = "c_i_r";
    public static final String KEY_C_D = "c_d";
    public static final String KEY_C_I = "c_i";
    public static final String KEY_C_I_I = "c_i_i";
    public static final String KEY_C_I_N = "c_i_n";
    public static final String KEY_C_I_C = "c_i_c";
    public static final String KEY_C_D_A = "c_d_a";
    public static final String KEY_C_D_L = "c_d_l";
    public static final String KEY_C_D_R = "c_d_r";
    public static final String KEY_C_D_L_N = "c_d_l_n";
    public static final String KEY_C_D_L_R = "c_d_l_r";
    public static final String KEY_C_D_R_I = "c_d_r_i";
    public static final String KEY_C_D_R_R = "c_d_r_r";
    public static final String KEY_C_D_R_O = "c_d_r_o";
    public static final String KEY_C_D_R_C = "c_d_r_c";
    public static final String KEY_C_D_R_N = "c_d_r_n";
    public static final String KEY_U_I = "u_i";
    public static final String KEY_U_C = "u_c";
    public static final String KEY_EXIT = "exit";
    public static final String KEY_U_LQ_JL = "u_lq_jl";
    public static final String KEY_HOME = "home";
    public static final String KEY_HOME_ME = "home_me";
    public static final String KEY_UPGRADE = "upgrade";
    public static final String KEY_H_WX_TX = "h_wx_tx";
    public static final String KEY_R_P = "r_p";
    public static final String KEY_R_P_LJ_LQ = "r_p_lj_lq";
    public static final String KEY_R_P_R = "r_p_r";
    public static final String KEY_C_R_2_C = "c_r_2_c";
    public static final String KEY_C_R_2_S = "c_r_2_s";
    public static final String KEY_H_L_L = "h_l_l";
    public static final String KEY_E_T_P = "e_t_p";
    public static final String KEY_E_T_P_L = "e_t_p_l";
    public static final String KEY_E_T_P_R = "e_t_p_r";
    public static final String KEY_E_T_P_N = "e_t_p_n";
    public static final String KEY_E_T_P_I = "e_t_p_i";
    public static final String KEY_E_T_P_L_N = "e_t_p_l_n";
    public static final String KEY_E_T_P_L_R = "e_t_p_l_r";
    public static final String KEY_E_T_P_R_I = "e_t_p_r_i";
    public static final String KEY_E_T_P_R_R = "e_t_p_r_r";
    public static final String KEY_E_T_P_O = "e_t_p_o";
    public static final String KEY_E_T_P_C = "e_t_p_c";
    public static final String KEY_E_T_P_R_O = "e_t_p_r_o";
    public static final String KEY_E_T_P_R_C = "e_t_p_r_c";
    public static final String KEY_E_T_P_R_N = "e_t_p_r_n";
    public static final String KEY_R_P_R_P = "r_p_r_p";
    public static final String KEY_R_P_R_T = "r_p_r_t";
    public static final String KEY_R_P_R_T_LQ = "r_p_r_t_lq";
    public static final String KEY_R_P_R_S = "r_p_r_s";
    public static final String KEY_R_P_R_S_LQ = "r_p_r_s_lq";
    public static final String KEY_R_P_W_R = "r_p_w_r";
    public static final String KEY_R_P_C_I = "r_p_c_i";
    public static final String KEY_R_P_I = "r_p_i";
    public static final String KEY_R_P_N = "r_p_n";
    public static final String KEY_R_P_C_LQ_L_N = "r_p_c_lq_l_n";
    public static final String KEY_R_P_C_LQ_L_R = "r_p_c_lq_l_r";
    public static final String KEY_R_P_R_R = "r_p_r_r";
    public static final String KEY_R_P_W_R_R_P = "r_p_w_r_r_p";
    public static final String KEY_R_P_W_R_R_N = "r_p_w_r_r_n";
    public static final String KEY_R_P_W_R_R_I = "r_p_w_r_r_i";
    public static final String KEY_R_P_W_R_R_R = "r_p_w_r_r_r";
    public static final String KEY_R_P_G_C = "r_p_g_c";
    public static final String KEY_R_P_G_C_LQ = "r_p_g_c_lq";
    public static final String KEY_R_P_W_R_LQ = "r_p_w_r_lq";
    public static final String KEY_R_P_C_LQ_R_N = "r_p_c_lq_r_n";
    public static final String KEY_R_P_C_LQ_R_I = "r_p_c_lq_r_i";
    public static final String KEY_R_P_C_LQ_R_R = "r_p_c_lq_r_r";
    public static final String KEY_R_P_W_R_L_N = "r_p_w_r_l_n";
    public static final String KEY_R_P_W_R_L_R = "r_p_w_r_l_r";
    public static final String KEY_R_P_S_WX = "r_p_s_wx";
    public static final String KEY_R_P_S_WX_LQ = "r_p_s_wx_lq";
    public static final String KEY_R_P_C_LQ_R_P = "r_p_c_lq_r_p";
    public static final String KEY_R_P_1_S = "r_p_1_s";
    public static final String KEY_R_P_1_S_LQ = "r_p_1_s_lq";
    public static final String KEY_R_P_2_S = "r_p_2_s";
    public static final String KEY_R_P_2_S_LQ = "r_p_2_s_lq";
    public static final String KEY_R_P_5_S = "r_p_5_s";
    public static final String KEY_R_P_5_S_LQ = "r_p_5_s_lq";
    public static final String KEY_R_P_10_S = "r_p_10_s";
    public static final String KEY_R_P_10_S_LQ = "r_p_10_s_lq";
    public static final String KEY_R_D = "r_d";
    public static final String KEY_R_D_LQ = "r_d_lq";
    public static final String KEY_R_D_0_3 = "r_d_0_3";
    public static final String KEY_R_D_0_5 = "r_d_0_5";
    public static final String KEY_R_D_1_0 = "r_d_1_0";
    public static final String KEY_R_D_2_0 = "r_d_2_0";
    public static final String KEY_R_D_5_0 = "r_d_5_0";
    public static final String KEY_R_D_10_0 = "r_d_10_0";
    public static final String KEY_R_D_L = "r_d_l";
    public static final String KEY_R_D_L_N = "r_d_l_n";
    public static final String KEY_R_D_L_R = "r_d_l_r";
    public static final String KEY_R_D_R = "r_d_r";
    public static final String KEY_R_D_R_N = "r_d_r_n";
    public static final String KEY_R_D_R_I = "r_d_r_i";
    public static final String KEY_R_D_R_R = "r_d_r_r";
    public static final String KEY_R_D_R_O = "r_d_r_o";
    public static final String KEY_R_D_R_C = "r_d_r_c";
    public static final String KEY_H_F_R = "h_f_r";
    public static final String KEY_H_F_R_N = "h_f_r_n";
    public static final String KEY_H_F_R_I = "h_f_r_i";
    public static final String KEY_H_F_R_C = "h_f_r_c";
    public static final String KEY_H_F_R_O = "h_f_r_o";
    public static final String KEY_H_F_R_L = "h_f_r_l";
    public static final String KEY_H_F_R_L_N = "h_f_r_l_n";
    public static final String KEY_H_F_R_L_R = "h_f_r_l_r";
    public static final String KEY_H_F_R_R = "h_f_r_r";
    public static final String KEY_H_F_R_R_N = "h_f_r_r_n";
    public static final String KEY_H_F_R_R_I = "h_f_r_r_i";
    public static final String KEY_H_F_R_R_R = "h_f_r_r_r";
    public static final String KEY_H_F_R_R_O = "h_f_r_r_o";
    public static final String KEY_H_F_R_R_C = "h_f_r_r_c";
    public static final String KEY__R = "_r";
    public static final String KEY__O = "_o";
    public static final String KEY__L = "_l";
    public static final String KEY_H_F_R_F_S = "h_f_r_f_s";
    public static final String KEY_H_F_R_F_S_I = "h_f_r_f_s_i";
    public static final String KEY_H_F_R_F_S_C = "h_f_r_f_s_c";
    public static final String KEY_H_F_R_F_S_O = "h_f_r_f_s_o";
    public static final String KEY_H_F_R_F_S_L = "h_f_r_f_s_l";
    public static final String KEY_H_F_R_F_S_L_N = "h_f_r_f_s_l_n";
    public static final String KEY_H_F_R_F_S_L_R = "h_f_r_f_s_l_r";
    public static final String KEY_H_F_R_F_S_R = "h_f_r_f_s_r";
    public static final String KEY_H_F_R_F_S_R_N = "h_f_r_f_s_r_n";
    public static final String KEY_H_F_R_F_S_R_I = "h_f_r_f_s_r_i";
    public static final String KEY_H_F_R_F_S_R_R = "h_f_r_f_s_r_r";
    public static final String KEY_H_F_R_F_S_R_O = "h_f_r_f_s_r_o";
    public static final String KEY_H_F_R_F_S_R_C = "h_f_r_f_s_r_c";
    public static final String KEY_H_F_R_S_N = "h_f_r_s_n";
    public static final String KEY_H_LQ_JL = "h_lq_jl";
    public static final String KEY_H_LQ_JL_N = "h_lq_jl_n";
    public static final String KEY_H_LQ_JL_I = "h_lq_jl_i";
    public static final String KEY_H_LQ_JL_C = "h_lq_jl_c";
    public static final String KEY_H_LQ_JL_O = "h_lq_jl_o";
    public static final String KEY_H_LQ_JL_L = "h_lq_jl_l";
    public static final String KEY_H_LQ_JL_R = "h_lq_jl_r";
    public static final String KEY_H_LQ_JL_L_N = "h_lq_jl_l_n";
    public static final String KEY_H_LQ_JL_L_R = "h_lq_jl_l_r";
    public static final String KEY_H_LQ_JL_R_N = "h_lq_jl_r_n";
    public static final String KEY_H_LQ_JL_R_I = "h_lq_jl_r_i";
    public static final String KEY_H_LQ_JL_R_R = "h_lq_jl_r_r";
    public static final String KEY_H_LQ_JL_R_O = "h_lq_jl_r_o";
    public static final String KEY_H_LQ_JL_R_C = "h_lq_jl_r_c";
    public static final String KEY_R_S_P = "r_s_p";
    public static final String KEY_R_S_R_D = "r_s_r_d";
    public static final String KEY_R_S_C_D = "r_s_c_d";
    public static final String KEY_R_S_C_L_N = "r_s_c_l_n";
    public static final String KEY_R_S_C_L_R = "r_s_c_l_r";
    public static final String KEY_R_S_C_R_N = "r_s_c_r_n";
    public static final String KEY_R_S_C_R_I = "r_s_c_r_i";
    public static final String KEY_R_S_C_R_R = "r_s_c_r_r";
    public static final String KEY_R_S_C_R_O = "r_s_c_r_o";
    public static final String KEY_R_S_C_R_C = "r_s_c_r_c";
    public static final String KEY_R_S_R = "r_s_r";
    public static final String KEY_R_S_M = "r_s_m";
    public static final String KEY_R_S_R_N = "r_s_r_n";
    public static final String KEY_R_S_R_I = "r_s_r_i";
    public static final String KEY_R_S_R_R = "r_s_r_r";
    public static final String KEY_R_S_R_O = "r_s_r_o";
    public static final String KEY_R_S_R_C = "r_s_r_c";
    public static final String KEY_R_S_C_L = "r_s_c_l";
    public static final String KEY_R_S_C_R = "r_s_c_r";
    public static final String KEY_R_S_A = "r_s_a";
    public static final String KEY_R_S_S = "r_s_s";
    public static final String KEY_R_S_L = "r_s_l";
    public static final String KEY_R_S_L_N = "r_s_l_n";
    public static final String KEY_R_S_L_R = "r_s_l_r";
    public static final String KEY_ID = "id";
    public static final String KEY_U_L_N = "u_l_n";
    public static final String KEY_R_T_L_C_R_N = "r_t_l_c_r_n";
    public static final String KEY_U_L_R = "u_l_r";
    public static final String KEY_VP = "v_p";
    public static final String KEY_C_D_28_T = "c_d_28_t";
    public static final String KEY_C_D_28_T_I = "c_d_28_t_i";
    public static final String KEY_ALIVE_AC_SH_TIME = "alive_ac_sh_time";


    /**
     * Class-level lock so that concurrent first calls create only one instance. Only the first
     * caller's context is used; later context arguments are ignored.
     */
    public static Logger getInstance(Context context) {
        synchronized (Logger.class) {
            if (instance == null) {
                instance = new Logger(context);
            }
        }
        return instance;
    }

    public static void reportLogout(int success) {
        // A JSONException here is only printed, and the event is still sent with whatever fields
        // were already set; the helpers below follow the same pattern.
        JSONObject json = new JSONObject();
        try {
            json.put(KEY_SUCCESS, success);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Logger.getInstance(StepApplication.getInstance()).reportJson(Logger.KEY_LOG_OUT, json);
    }

    public static void reportAppTimes(int times, long aliveTime, long elapseTime) {
        JSONObject json = new JSONObject();
        try {
            // Sends the three counters under separate keys in a single alive_report event.
            json.put(KEY_APP_LAUNCH_TIMES, times);
            json.put(KEY_APP_ALIVE_TIME, aliveTime);
            json.put(KEY_APP_ELAPSE_TIME, elapseTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Logger.getInstance(StepApplication.getInstance()).reportJson(Logger.KEY_ALIVE_REPORT, json);
    }

    public static void reportClick(String action) {
        JSONObject json = new JSONObject();
        try {
            // The exception is swallowed silently here, unlike the helpers that print it.
            json.put(KEY_ACTION, action);
        } catch (JSONException ignored) {

        }
        Logger.getInstance(StepApplication.getInstance()).reportJson(Logger.KEY_CLICK, json);
    }

    public static void reportPayPopup(boolean newStyle, int show, int type, int butType) {
        JSONObject json = new JSONObject();
        try {
            json.put(KEY_SHOW, show);
            // The flag picks both the field names and the event name. For example, newStyle = true
            // sends event "pp_2" with keys pp_2_ty and pp_2_bty, and false sends "pp" with PP_ty
            // and PP_bty; the show field is the same in both.
            json.put(newStyle ? KEY_PP_2_TY : KEY_PP_TY, type);
            json.put(newStyle ? KEY_PP_2_BTY : KEY_PP_BTY, butType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Logger.getInstance(StepApplication.getInstance()).reportJson(newStyle ? Logger.KEY_NEWPP : KEY_PP, json);
    }

    public static void reportAppType(int type) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Parsed on every call, so the current risk setting is read each time.
            AdConfigParser.AdConfig config = AdConfigParser.parse(AdCache.RiskEvent.RED_PKG_RISK);
            // 0 means logged in, 1 means not.
            jsonObject.put("c_u_a_t", AccountManager.isLoggedIn() ? 0 : 1);
            // 2 stays as the value for any login type other than N or Y.
            int walletType = 2;
            switch (LoginManager.getInstance().getType()) {
                case N:
                    walletType = 0;
                    break;
                case Y:
                    walletType = 1;
                    break;
                default:
                    break;
            }
            jsonObject.put("w_a_t", walletType);
            // Sent as 0 when riskDisabled is set and 1 otherwise.
            jsonObject.put("d_p_a_t", config.riskDisabled ? 0 : 1);
            jsonObject.put("a_t_f", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Unlike the other helpers, the event name is a literal rather than one of the KEY_
        // constants.
        Logger.getInstance(StepApplication.getInstance()).reportJson("appType", jsonObject);
    }

    public static void reportSuccess(String key, int success) {
        JSONObject json = new JSONObject();
        try {
            json.put(KEY_SUCCESS, success);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The caller supplies the event name, so this one helper covers any success or failure
        // event.
        Logger.getInstance(StepApplication.getInstance()).reportJson(key, json);
    }

    public static void reportPage(String pageTitle) {
        JSONObject json = new JSONObject();
        try {
            json.put(KEY_PAGE, pageTitle);
        } catch (JSONException ignored) {

        }
        Logger.getInstance(StepApplication.getInstance()).reportJson(Logger.KEY_SHOW, json);
    }

    /**
     * Reports one event id (with the value "null", as {@link #reportEvent(String)} does).
     */
    public static void onEvent(String eventId) {
        Logger.getInstance(StepApplication.getInstance()).reportEvent(eventId);
    }

    /**
     * Same as onEvent; it adds no behaviour.
     */
    public static void d(String eventId) {
        onEvent(eventId);
    }

    public static void reportWxLogin(int success) {
        JSONObject json = new JSONObject();
        try {
            json.put(KEY_SUCCESS, success);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Logger.getInstance(StepApplication.getInstance()).reportJson(Logger.KEY_WX_LI, json);
    }

    private Logger(Context context) {
        // Only the application context is kept, so the singleton can outlive the context passed
        // in.
        appContext = context.getApplicationContext();
    }

    public void flushIfDue() {
        // 距上次记录间隔大于等于2小时时，更新记录时间并开启会话
        long interval = System.currentTimeMillis() - AppPrefs.getInstance().getLastStepUpdate();
        // Integer division counts whole hours, so the session starts only once the gap reaches
        // 7,200,000 ms; 1 h 59 min gives 1 and does nothing. A negative gap, when the clock moves
        // back, never starts a session.
        if (interval / 3600000 >= 2) {
            // The stored time is updated before the session starts, so the next report waits
            // another two hours.
            AppPrefs.getInstance().recordLastStepUpdate();
            SdkApi.startSession(appContext);
        }
    }

    public void recordAliveTime() {
        boolean isSameDay;
        //获取当前时间时间戳
        long curTime = System.currentTimeMillis();
        // getTotalSteps holds the base timestamp, also used for the 30-minute check; a different
        // day sends control to the reset branch.
        isSameDay = TimeUtils.isSameDay(curTime, AppPrefs.getTotalSteps());
        Logger2.log(ALIVE_TIME_TAG, "isSameDay:" + isSameDay);
        if (isSameDay) {
            //计算前后两次记录的时间戳的差值，得到存活的间隔分钟数
            long intervalMillis = curTime - AppPrefs.getLastStepsSaved();
            long intervalMinute = intervalMillis / ONE_MINUTE_MILLIS;
            Logger2.log(ALIVE_TIME_TAG, "curTime - LastRecordingTime:" + intervalMillis);
            Logger2.log(ALIVE_TIME_TAG, "INTERVAL_MINUTES:" + ONE_MINUTE_MILLIS);
            Logger2.log(ALIVE_TIME_TAG, "recording IntervalMinute:" + intervalMinute);
            if (intervalMinute <= FIVE_MINUTES_MILLIS) {
                // 存活的分钟数进行累计
                AppPrefs.setLastStepTimestamp(AppPrefs.getLastStepTimestamp() + intervalMinute);
                Logger2.log(ALIVE_TIME_TAG, "current alive time :" + AppPrefs.getLastStepTimestamp());
                //计算当前时间戳与上次报存时间的差值
                long intervalMillisReport = curTime - AppPrefs.getTotalSteps();
                long intervalMinuteReport = intervalMillisReport / ONE_MINUTE_MILLIS;
                Logger2.log(ALIVE_TIME_TAG, "report IntervalMinute:" + intervalMinuteReport);
                //拿着计算的差值做判断，大于等于30分钟，场景上报
                if (intervalMillisReport >= 1800000L) {

                    // Runs at most once while the AppPrefs flag stays set; the flag is set first,
                    // so a failure later in the block does not repeat it. It sends "__register"
                    // and "__finish_payment" to MobclickAgent with the Android ID as userid and
                    // mirrors each through reportJson.
                    if (!AppPrefs.isCheckedIn()) {
                        AppPrefs.markCheckedIn();
                        Map<String, String> map = new HashMap<>();
                        map.put("userid", SdkApi.getAndroidId(StepApplication.getInstance()));
                        MobclickAgent.onEvent(StepApplication.getInstance(), "__register", map);
                        String karmaLog = "register";
                        Logger2.log("um_register_payment", karmaLog);
                        try {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("userid", SdkApi.getAndroidId(StepApplication.getInstance()));
                            Logger.getInstance(StepApplication.getInstance()).reportJson("register", jsonObject);
                        } catch (JSONException ignored) {
                        }
                        Map<String, String> map1 = new HashMap<>();
                        map1.put("userid", SdkApi.getAndroidId(StepApplication.getInstance()));
                        MobclickAgent.onEvent(StepApplication.getInstance(), "__finish_payment", map1);
                        String karmaLog1 = "finish payment";
                        Logger2.log("um_register_payment", karmaLog1);
                        try {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("userid", SdkApi.getAndroidId(StepApplication.getInstance()));
                            Logger.getInstance(StepApplication.getInstance()).reportJson("finish_payment", jsonObject);
                        } catch (JSONException ignored) {
                        }

                    }
                    Logger2.log(ALIVE_TIME_TAG, "total AliveTimeOneDay:" + AppPrefs.getLastStepTimestamp());
                    //上报当天累计存活时间
                    Logger.getInstance(StepApplication.getInstance()).reportEventWithValue(Logger.KEY_ALIVE_AC_SH_TIME, AppPrefs.getLastStepTimestamp() + "");
                    Logger2.log(ALIVE_TIME_TAG, ">=30 ,report key = " + Logger.KEY_ALIVE_AC_SH_TIME + " , value = " + AppPrefs.getLastStepTimestamp());
                    //时间戳重置
                    AppPrefs.setTotalSteps(curTime);
                }
            }
            //保存本次记录时间
            AppPrefs.setLastStepsSaved(curTime);
        } else {
            // A new day clears the minute total and starts both timestamps from now.
            AppPrefs.setLastStepTimestamp(0L);
            AppPrefs.setTotalSteps(curTime);
            AppPrefs.setLastStepsSaved(curTime);
        }

        // Every call posts another delayed message 0, so calling this from outside while a cycle
        // is running starts a second cycle alongside the first.
        handler.sendEmptyMessageDelayed(0, FIVE_MINUTES_MILLIS);

    }

    public void reportEvent(String eventId) {
        // The value sent is the four-letter string "null", not a Java null.
        SdkApi.reportEvent(appContext, eventId, "null");
        flushIfDue();
    }

    public void reportEventWithValue(String eventId, String value) {
        SdkApi.reportEvent(appContext, eventId, value);
        flushIfDue();
    }

    public void reportJson(String event, JSONObject jsonObject) {
        SdkApi.reportJson(appContext, event, jsonObject);
        flushIfDue();
    }

    public void flushStats() {
        // Ends the session that flushIfDue starts; nothing here resets the two-hour timer.
        SdkApi.endSession(appContext);
    }

}
