package cz.garberix.jakub.view;

public final class R {

    public static final class id {

        public static final int onDateChanged = 2131689491;
        public static final int textWatcher = 2131689496;
        public static final int onAttachStateChangeListener = 2131689490;
        public static final int dataBinding = 2131689476;
    }
}
