package zalnolio.com.droid_app.utils;

import io.realm.RealmList;
import io.realm.RealmObject;

import org.parceler.converter.CollectionParcelConverter;

/**
 * Parceler converter for a RealmList: writes the size, then each item as the subclass writes it,
 * and reads the items back into a new unmanaged RealmList. A null list reads back as null.
 */
public abstract class RealmListParcelConverter<T extends RealmObject>
        extends CollectionParcelConverter<T, RealmList<T>> {

    @Override
    public RealmList<T> createCollection() {
        // Called on each read, so every read fills its own list and no two reads share items.
        return new RealmList<T>();
    }
}
