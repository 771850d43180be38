package app.datastore.prefs;

import functions.OneArgFunction;

import java.util.Map;

import lambdas.LambdaBase;

public final class EntryFormatter extends LambdaBase implements OneArgFunction {
    public static final EntryFormatter INSTANCE = new EntryFormatter(1);

    @Override
    public final Object invoke(Object obj) {
        Map.Entry entry = (Map.Entry) obj;
        return "  " + ((PreferenceKey) entry.getKey()).name + " = " + entry.getValue();
    }

    public EntryFormatter(int i) {
        super(i);
    }
}
