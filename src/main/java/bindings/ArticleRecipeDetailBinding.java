/*
 * Looks up every view the recipe detail screen fills, once, and keeps each as a public final
 * field, so the screen's code can set them without repeated findViewById calls. The root passed in
 * must be the inflated detail layout; an id missing from it leaves that field null, and the first
 * use of the field then throws. The text fields cover the header, ingredients, video and
 * instruction headings and a fixed set of nutrient value and label pairs. The three lists hold the
 * nutrient groups whose length varies.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltavik.cc.ukandireland.R;

public class ArticleRecipeDetailBinding extends ViewDataBinding {
    /**
     * Nutrients with a fixed place in the layout come as a Value and Label pair, one pair per
     * nutrient from calories to water, and the constructor looks them up in that same order.
     */
    public final TextView titleText, dateText, subtitleText, descriptionText, ingredientsHeading, ingredientsText,
            videoHeading, instructionsHeading, instructionsText, nutritionHeading,
            caloriesValue, caloriesLabel, carbohydrateValue, carbohydrateLabel, sugarsValue, sugarsLabel,
            starchValue, starchLabel, proteinValue, proteinLabel, fatValue, fatLabel,
            saturatedFatValue, saturatedFatLabel, monounsaturatedFatValue, monounsaturatedFatLabel,
            polyunsaturatedFatValue, polyunsaturatedFatLabel, cholesterolValue, cholesterolLabel,
            ashValue, ashLabel, waterValue, waterLabel;
    public final ImageView articleImage;
    /**
     * These are typed as plain View, so only View methods such as setVisibility can be used on
     * them without a cast, for example to show or hide the whole nutrition or video block.
     */
    public final View nutritionLayout, videoLayout;
    /**
     * These lists show rows only once an adapter and a layout manager have been set on them.
     */
    public final RecyclerView mineralsList, vitaminsList, otherNutritionList;

    /**
     * Each lookup searches the root's subtree. The order of the lookups follows the declarations
     * and has no effect on the result.
     */
    public ArticleRecipeDetailBinding(View root) {
        titleText = root.findViewById(R.id.titleText);
        dateText = root.findViewById(R.id.dateText);
        subtitleText = root.findViewById(R.id.subtitleText);
        descriptionText = root.findViewById(R.id.descriptionText);
        ingredientsHeading = root.findViewById(R.id.ingredientsHeading);
        ingredientsText = root.findViewById(R.id.ingredientsText);
        videoHeading = root.findViewById(R.id.videoHeading);
        instructionsHeading = root.findViewById(R.id.instructionsHeading);
        instructionsText = root.findViewById(R.id.instructionsText);
        nutritionHeading = root.findViewById(R.id.nutritionHeading);
        caloriesValue = root.findViewById(R.id.caloriesValue);
        caloriesLabel = root.findViewById(R.id.caloriesLabel);
        carbohydrateValue = root.findViewById(R.id.carbohydrateValue);
        carbohydrateLabel = root.findViewById(R.id.carbohydrateLabel);
        sugarsValue = root.findViewById(R.id.sugarsValue);
        sugarsLabel = root.findViewById(R.id.sugarsLabel);
        starchValue = root.findViewById(R.id.starchValue);
        starchLabel = root.findViewById(R.id.starchLabel);
        proteinValue = root.findViewById(R.id.proteinValue);
        proteinLabel = root.findViewById(R.id.proteinLabel);
        fatValue = root.findViewById(R.id.fatValue);
        fatLabel = root.findViewById(R.id.fatLabel);
        saturatedFatValue = root.findViewById(R.id.saturatedFatValue);
        saturatedFatLabel = root.findViewById(R.id.saturatedFatLabel);
        monounsaturatedFatValue = root.findViewById(R.id.monounsaturatedFatValue);
        monounsaturatedFatLabel = root.findViewById(R.id.monounsaturatedFatLabel);
        polyunsaturatedFatValue = root.findViewById(R.id.polyunsaturatedFatValue);
        polyunsaturatedFatLabel = root.findViewById(R.id.polyunsaturatedFatLabel);
        cholesterolValue = root.findViewById(R.id.cholesterolValue);
        cholesterolLabel = root.findViewById(R.id.cholesterolLabel);
        ashValue = root.findViewById(R.id.ashValue);
        ashLabel = root.findViewById(R.id.ashLabel);
        waterValue = root.findViewById(R.id.waterValue);
        waterLabel = root.findViewById(R.id.waterLabel);
        articleImage = root.findViewById(R.id.articleImage);
        nutritionLayout = root.findViewById(R.id.nutritionLayout);
        videoLayout = root.findViewById(R.id.videoLayout);
        mineralsList = root.findViewById(R.id.mineralsList);
        vitaminsList = root.findViewById(R.id.vitaminsList);
        otherNutritionList = root.findViewById(R.id.otherNutritionList);
    }
}
