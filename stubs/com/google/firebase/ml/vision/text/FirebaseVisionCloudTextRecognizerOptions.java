/*
 * Stand-in for Firebase ML Vision's FirebaseVisionCloudTextRecognizerOptions (no registry here
 * serves firebase-ml-vision): the language hints (ISO 639-1 codes such as "en", "fr") that the
 * cloud recognizer reads with.
 */
package com.google.firebase.ml.vision.text;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FirebaseVisionCloudTextRecognizerOptions {
    private final List<String> hintedLanguages;

    private FirebaseVisionCloudTextRecognizerOptions(List<String> hintedLanguages) {
        this.hintedLanguages = hintedLanguages;
    }

    public List<String> getHintedLanguages() {
        return hintedLanguages;
    }

    public static class Builder {
        private List<String> hintedLanguages = new ArrayList<>();

        public Builder setLanguageHints(List<String> hintedLanguages) {
            this.hintedLanguages = new ArrayList<>(hintedLanguages);
            return this;
        }

        public FirebaseVisionCloudTextRecognizerOptions build() {
            return new FirebaseVisionCloudTextRecognizerOptions(Collections.unmodifiableList(hintedLanguages));
        }
    }
}
