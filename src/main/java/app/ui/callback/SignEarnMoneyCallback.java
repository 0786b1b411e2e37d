/*
 * Turns one sign-in data response into the sign-in screen's state by writing straight into the
 * activity's public fields, lists and adapters. Today's reward is kept on the activity, where
 * SignCallback reads it after a sign succeeds. Each part of the response (user, sign, activity
 * list) that comes back null leaves that part of the screen as it was.
 */
package app.ui.callback;

import android.content.Context;

import com.rendalio.misu.R;
import com.rendalio.misu.activity.SignEarnMoneyActivity;
import com.rendalio.misu.entity.SignEarnMoneyEntity;

import app.net.BaseObserver;
import app.util.NumberUtils;

/**
 * Fills the sign-in screen: the 蜜币 balance, one day and one reward per day of the round (signed
 * days show the signed reward, the last day a big gift), the sign button and the earn-more list.
 */
public class SignEarnMoneyCallback extends BaseObserver<SignEarnMoneyEntity> {

    public final SignEarnMoneyActivity activity;

    public SignEarnMoneyCallback(SignEarnMoneyActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(SignEarnMoneyEntity entity) {
        if (entity.getUser() != null) {
            activity.miGoldView.setText(entity.getUser().getMiGold());
        }
        SignEarnMoneyEntity.SignBean sign = entity.getSign();
        if (sign != null) {
            // Stored before any view work so that a later sign reports the reward shown on the
            // button.
            activity.todayMiGold = sign.getTodayMiGold();
            long canSignDay = NumberUtils.getNumber(sign.getCanSignDay());
            long continueSignDay = NumberUtils.getNumber(sign.getContinueSignDay());
            activity.continueSignDayView.setText("已连续签到" + continueSignDay + "天");
            // Both lists are cleared before refilling so a reload replaces the days instead of
            // appending them; the two lists stay the same length, one gift per day.
            activity.days.clear();
            activity.gifts.clear();
            // For example, canSignDay 7 and continueSignDay 3 give days "1天" to "7天", signed coins
            // for days 1 to 3, normal coins for days 4 to 6 and the normal big gift for day 7;
            // canSignDay 0 leaves both lists empty.
            for (int day = 1; day <= canSignDay; day++) {
                activity.days.add(day + "天");
                boolean signed = day <= continueSignDay;
                if (day == canSignDay) {
                    activity.gifts.add(signed ? R.drawable.ic_sign_gift_big_signed : R.drawable.ic_sign_gift_big_normal);
                } else {
                    activity.gifts.add(signed ? R.drawable.ic_sign_money_signed : R.drawable.ic_sign_money_normal);
                }
            }
            activity.dayAdapter.notifyDataSetChanged();
            activity.giftAdapter.notifyDataSetChanged();
            // Only "1" counts as signed today; null or any other value enables the button.
            if ("1".equals(sign.getTodaySign())) {
                activity.signButton.setText("今日已签到");
                activity.signButton.setEnabled(false);
            } else {
                activity.signButton.setText("签到领" + sign.getTodayMiGold() + "蜜币");
                activity.signButton.setEnabled(true);
            }
        }
        if (entity.getActivityList() != null) {
            activity.activityList.clear();
            activity.activityList.addAll(entity.getActivityList());
            activity.earnMoreAdapter.notifyDataSetChanged();
        }
    }
}
