/* Stand-in for the unserved on-demand delivery library's install request (language packs). */
package dalvovo.install;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class LocaleRequest {
    private final List<Locale> languages;

    private LocaleRequest(List<Locale> languages) {
        this.languages = Collections.unmodifiableList(languages);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public List<Locale> getLanguages() {
        return languages;
    }

    public static class Builder {
        private final List<Locale> languages = new ArrayList<>();

        public Builder addLanguage(Locale locale) {
            languages.add(locale);
            return this;
        }

        public LocaleRequest build() {
            return new LocaleRequest(new ArrayList<>(languages));
        }
    }
}
