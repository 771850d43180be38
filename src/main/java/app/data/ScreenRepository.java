package app.data;

import android.content.Context;

import com.elrino.findphone.model.NavBarModel;
import com.findmyphone.claptohand.phonefinder.phonelocation.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The items of Home's nav bar, one per NavBarModel type. Only the secure-device and battery pages
 * exist, so the call-and-SMS and other items are marked soon.
 */
public final class ScreenRepository {
    public List<NavBarModel> getNavBarItems(Context context) {
        ArrayList<NavBarModel> items = new ArrayList<>();
        items.add(new NavBarModel(R.drawable.ic_nav_secure_device, context.getString(R.string.home_nav_secure_device), NavBarModel.TYPE_SECURE_DEVICE, false));
        items.add(new NavBarModel(R.drawable.ic_nav_battery, context.getString(R.string.home_nav_battery), NavBarModel.TYPE_BATTERY, false));
        items.add(new NavBarModel(R.drawable.ic_nav_call_and_sms, context.getString(R.string.home_nav_call_and_sms), NavBarModel.TYPE_CALL_AND_SMS, true));
        items.add(new NavBarModel(R.drawable.ic_nav_other, context.getString(R.string.home_nav_other), NavBarModel.TYPE_OTHER, true));
        return items;
    }
}
