// Stand-in for PersistersContext of a patched Hibernate (served nowhere): the field suffix of the language that the
// calling thread persists multilingual columns in.
package org.hibernate.persister.entity;

public class PersistersContext {
    private static final ThreadLocal<String> currentLangSuffix = new ThreadLocal<>();

    public static String getCurrentLangSuffix() {
        return currentLangSuffix.get();
    }

    public static void setCurrentLangSuffix(String langSuffix) {
        currentLangSuffix.set(langSuffix);
    }
}
