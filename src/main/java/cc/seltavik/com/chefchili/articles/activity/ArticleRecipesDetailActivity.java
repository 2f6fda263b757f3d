/*
 * Shows one article recipe. The header text and image come straight from the launching intent. The
 * full recipe, its nutrients and, for non-default languages, unit conversions and unit
 * translations are read from ArticleDatabase on a background loader. onCreate runs the intent
 * check, then setupFonts (which also inflates the binding), then loadRecipe, and every later step
 * writes into that binding. When the loader finishes, showRecipeDetails fills the video,
 * ingredient, instruction and nutrition sections, some of them through short Handler delays. The
 * helper methods share the nutrient, conversion and unit-mapping fields, and the player reference
 * is kept so onPause can pause it.
 */
package cc.seltavik.com.chefchili.articles.activity;

import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import cc.seltavik.com.chefchili.activity.BaseActivity;
import cc.seltavik.com.chefchili.application.GlobalApplication;
import cc.seltavik.com.chefchili.utils.AppUtils;
import cc.seltavik.com.chefchili.utils.LaunchGuard;
import cc.seltavik.com.chefchili.utils.Analytics;
import cc.seltavik.com.chefchili.utils.NutritionCalculator;

import com.seltavik.cc.ukandireland.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import java.util.ArrayList;
import java.util.Locale;

import adapters.NutritionAdapter;
import adapters.OtherNutritionAdapter;
import adapters.VitaminAdapter;
import bindings.ArticleRecipeDetailBinding;
import database.ArticleDatabase;
import entities.Conversion;
import entities.NutrientInfo;
import entities.UnitMapping;
import models.NutritionItem;
import models.Recipe;
import task.AsyncLoader;

/**
 * Detail screen whose database-backed fields stay null until the background load in loadRecipe
 * assigns them.
 */
public class ArticleRecipesDetailActivity extends BaseActivity {
    private ArticleRecipeDetailBinding binding;
    private Recipe recipe;
    /**
     * Null until the loader runs, and never loaded when no recipe row exists, so
     * showNutritionSection checks for null before use.
     */
    private ArrayList<NutrientInfo> nutrients;
    /**
     * Loaded only for non-default languages, so in the default language bindIngredients passes
     * null to formatQuantity.
     */
    private ArrayList<Conversion> conversions;
    /**
     * Also loaded only for non-default languages; while null, translateUnit returns every unit
     * unchanged.
     */
    private ArrayList<UnitMapping> unitMappings;
    /**
     * Taken from the "recipe_id" extra, which defaults to 0 when the intent lacks it.
     */
    private int recipeId;
    private String recipeName, recipeDate, recipeImage, recipeDescription;
    /**
     * Assigned in the player's onReady callback and left null until then, which is why onPause
     * checks it first.
     */
    private YouTubePlayer youTubePlayer;
    private SharedPreferences prefs;

    /**
     * Joins the raw value and the translated unit with one space, so value "12.5" and unit "g"
     * with no mapping give "12.5 g".
     */
    private String formatNutrient(NutrientInfo nutrientInfo) {
        return nutrientInfo.getValue() + " " + translateUnit(nutrientInfo.getUnit());
    }

    /**
     * Builds the mineral list by matching each nutrient key case-insensitively against a fixed set
     * of mineral keys.
     */
    private ArrayList<NutritionItem> getMineralItems() {
        ArrayList<NutritionItem> out = new ArrayList<>();
        for (NutrientInfo nutrientInfo : this.nutrients) {
            // A nutrient is kept only if its value is non-null and is not exactly "0", "0.0" or
            // "null" in any case, so "0.00" still passes.
            if ((nutrientInfo.getKey().equalsIgnoreCase("Calcium_mg") || nutrientInfo.getKey().equalsIgnoreCase("Iron_mg") || nutrientInfo.getKey().equalsIgnoreCase("Magnesium_mg") || nutrientInfo.getKey().equalsIgnoreCase("Phosphorus_mg") || nutrientInfo.getKey().equalsIgnoreCase("Potassium_mg") || nutrientInfo.getKey().equalsIgnoreCase("Sodium_mg") || nutrientInfo.getKey().equalsIgnoreCase("Zinc_mg") || nutrientInfo.getKey().equalsIgnoreCase("Copper_mg") || nutrientInfo.getKey().equalsIgnoreCase("Manganese_mg") || nutrientInfo.getKey().equalsIgnoreCase("Selenium_mcg") || nutrientInfo.getKey().equalsIgnoreCase("Fluoride_mcg")) && nutrientInfo.getValue() != null && !nutrientInfo.getValue().equalsIgnoreCase("0") && !nutrientInfo.getValue().equalsIgnoreCase("0.0") && !nutrientInfo.getValue().equalsIgnoreCase("null")) {
                out.add(new NutritionItem(AppUtils.formatName(nutrientInfo.getName()), nutrientInfo.getValue(), translateUnit(nutrientInfo.getUnit())));
            }
        }
        return out;
    }

    /**
     * Same filter as getMineralItems over carotenoids, extra vitamin-related keys and amino acids;
     * its items feed the two-column grid.
     */
    private ArrayList<NutritionItem> getOtherNutritionItems() {
        ArrayList<NutritionItem> out = new ArrayList<>();
        for (NutrientInfo nutrientInfo : this.nutrients) {
            if ((nutrientInfo.getKey().equalsIgnoreCase("Carotene_alpha_mcg") || nutrientInfo.getKey().equalsIgnoreCase("Carotene_beta_mcg") || nutrientInfo.getKey().equalsIgnoreCase("Cryptoxanthin_beta_mcg") || nutrientInfo.getKey().equalsIgnoreCase("Folic_acid_mcg") || nutrientInfo.getKey().equalsIgnoreCase("Lutein_zeaxanthin_mcg") || nutrientInfo.getKey().equalsIgnoreCase("Lycopene_mcg") || nutrientInfo.getKey().equalsIgnoreCase("Retinol_mcg") || nutrientInfo.getKey().equalsIgnoreCase("Tocopherol_beta_mg") || nutrientInfo.getKey().equalsIgnoreCase("Tocopherol_delta_mg") || nutrientInfo.getKey().equalsIgnoreCase("Tocopherol_gamma_mg") || nutrientInfo.getKey().equalsIgnoreCase("Arginine_g") || nutrientInfo.getKey().equalsIgnoreCase("Aspartic_acid_g") || nutrientInfo.getKey().equalsIgnoreCase("Cystine_g") || nutrientInfo.getKey().equalsIgnoreCase("Glutamic_acid_g") || nutrientInfo.getKey().equalsIgnoreCase("Glycine_g") || nutrientInfo.getKey().equalsIgnoreCase("Histidine_g") || nutrientInfo.getKey().equalsIgnoreCase("Isoleucine_g") || nutrientInfo.getKey().equalsIgnoreCase("Leucine_g") || nutrientInfo.getKey().equalsIgnoreCase("Lysine_g") || nutrientInfo.getKey().equalsIgnoreCase("Methionine_g") || nutrientInfo.getKey().equalsIgnoreCase("Phenylalanine_g") || nutrientInfo.getKey().equalsIgnoreCase("Proline_g") || nutrientInfo.getKey().equalsIgnoreCase("Serine_g") || nutrientInfo.getKey().equalsIgnoreCase("Threonine_g") || nutrientInfo.getKey().equalsIgnoreCase("Tryptophan_g")) && nutrientInfo.getValue() != null && !nutrientInfo.getValue().equalsIgnoreCase("0") && !nutrientInfo.getValue().equalsIgnoreCase("0.0") && !nutrientInfo.getValue().equalsIgnoreCase("null")) {
                out.add(new NutritionItem(AppUtils.formatName(nutrientInfo.getName()), nutrientInfo.getValue(), translateUnit(nutrientInfo.getUnit())));
            }
        }
        return out;
    }

    /**
     * Same filter as getMineralItems over the vitamin key set; its result goes to VitaminAdapter
     * in populateNutrition.
     */
    private ArrayList<NutritionItem> getVitaminItems() {
        ArrayList<NutritionItem> out = new ArrayList<>();
        for (NutrientInfo nutrientInfo : this.nutrients) {
            if ((nutrientInfo.getKey().equalsIgnoreCase("Vitamin_A_mcg") || nutrientInfo.getKey().equalsIgnoreCase("Vitamin_c_mg") || nutrientInfo.getKey().equalsIgnoreCase("Vitamin_D_iu") || nutrientInfo.getKey().equalsIgnoreCase("Vitamin_E_mg") || nutrientInfo.getKey().equalsIgnoreCase("Vitamin_K_mcg") || nutrientInfo.getKey().equalsIgnoreCase("Alanine_g") || nutrientInfo.getKey().equalsIgnoreCase("Vitamin_B1") || nutrientInfo.getKey().equalsIgnoreCase("Riboflavin_mg") || nutrientInfo.getKey().equalsIgnoreCase("Niacin_mg") || nutrientInfo.getKey().equalsIgnoreCase("Vitamin_B6_mg") || nutrientInfo.getKey().equalsIgnoreCase("Folate_mcg") || nutrientInfo.getKey().equalsIgnoreCase("Vitamin_B12_mcg") || nutrientInfo.getKey().equalsIgnoreCase("Vitamin_D2_D3_mcg_mcg") || nutrientInfo.getKey().equalsIgnoreCase("Pantothenic_acid_it_mg") || nutrientInfo.getKey().equalsIgnoreCase("Choline_mg") || nutrientInfo.getKey().equalsIgnoreCase("Betaine_mg")) && nutrientInfo.getValue() != null && !nutrientInfo.getValue().equalsIgnoreCase("0") && !nutrientInfo.getValue().equalsIgnoreCase("0.0") && !nutrientInfo.getValue().equalsIgnoreCase("null")) {
                out.add(new NutritionItem(AppUtils.formatName(nutrientInfo.getName()), nutrientInfo.getValue(), translateUnit(nutrientInfo.getUnit())));
            }
        }
        return out;
    }

    private void showNutritionSection() {
        // Either an empty list or one that was never loaded hides the whole section and returns
        // before anything is posted.
        if (this.nutrients == null || this.nutrients.size() == 0) {
            this.binding.nutritionLayout.setVisibility(View.GONE);
            System.out.println("Recipe:" + this.recipeId + " Nutrition not available");
            return;
        }
        this.binding.nutritionLayout.setVisibility(View.VISIBLE);
        // Filling the views is posted 20 ms later to the calling thread's looper instead of
        // running inline.
        new Handler().postDelayed(() -> populateNutrition(), 20);
    }

    private void setupFonts() {
        // Inflates the layout and assigns binding; every other method touching binding depends on
        // this running first.
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_article_recipe_detail);
        Typeface bold = AppUtils.getTypeface(this, R.string.font_playfair_display_medium);
        Typeface fontSemiBold = AppUtils.getTypeface(this, R.string.font_montserrat_medium);
        Typeface font = AppUtils.getTypeface(this, R.string.font_montserrat_regular);
        Typeface headingFont = AppUtils.getTypeface(this, R.string.font_playfair_display_semibold);
        this.binding.titleText.setTypeface(bold);
        this.binding.dateText.setTypeface(fontSemiBold);
        this.binding.subtitleText.setTypeface(fontSemiBold);
        this.binding.descriptionText.setTypeface(font);
        this.binding.ingredientsHeading.setTypeface(headingFont);
        this.binding.ingredientsText.setTypeface(font);
        this.binding.videoHeading.setTypeface(headingFont);
        this.binding.instructionsHeading.setTypeface(headingFont);
        this.binding.instructionsText.setTypeface(font);
        this.binding.nutritionHeading.setTypeface(headingFont);
    }

    /**
     * Shows the player view and ties it to this activity's lifecycle, then waits for the player to
     * be ready before cueing the video.
     */
    private void playVideo(String videoId) {
        YouTubePlayerView youTubePlayerView = findViewById(R.id.youtube_player_view);
        youTubePlayerView.setVisibility(View.VISIBLE);
        // As a lifecycle observer the view follows this activity's lifecycle events without more
        // calls from here.
        getLifecycle().addObserver(youTubePlayerView);
        youTubePlayerView.addYouTubePlayerListener(new AbstractYouTubePlayerListener() {
            private void cueVideo(String videoId) {
                // Uses the stored field, not the callback argument; by then onReady has assigned
                // the same player to it.
                ArticleRecipesDetailActivity.this.youTubePlayer.cueVideo(videoId, 0.0f);
            }

            @Override
            public void onReady(YouTubePlayer youTubePlayer) {
                // Storing the player lets onPause pause it and lets cueVideo reach it.
                ArticleRecipesDetailActivity.this.youTubePlayer = youTubePlayer;
                ArticleRecipesDetailActivity.this.onVideoPlayerReady();
                // Cues the video 20 ms after readiness; cueVideo at 0 seconds prepares the video
                // without starting playback.
                new Handler().postDelayed(() -> cueVideo(videoId), 20);
            }
        });
    }

    private void playRecipeVideo() {
        playVideo(this.recipe.getVideoId());
    }

    /**
     * Shows the intent-supplied header at once, then loads the rest from the database off the main
     * path and branches on whether a recipe was found.
     */
    private void loadRecipe() {
        setToolbarTitle(getString(R.string.home_article_text));
        // Banner ads load only for non-premium users, and any exception from loading them is
        // printed and ignored.
        if (!GlobalApplication.isPremium(this.prefs)) {
            try {
                loadBannerAd();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        this.binding.titleText.setText(this.recipeName);
        this.binding.dateText.setText(this.recipeDate);
        this.binding.descriptionText.setText(this.recipeDescription);
        try {
            // A failed image load is only printed, so the screen still opens without the picture.
            AppUtils.loadImage(this, "https://images.recipes.example/article/", this.recipeImage, this.binding.articleImage, false);
        } catch (Exception e) {
            System.out.println("Image name :- " + e);
        }
        new AsyncLoader() {
            @Override
            protected void doInBackground() {
                // The recipe is fetched first; nutrients and unit data are read only when it
                // exists.
                ArticleRecipesDetailActivity.this.recipe = ArticleDatabase.getInstance(ArticleRecipesDetailActivity.this).getRecipe(ArticleRecipesDetailActivity.this.recipeId);
                if (ArticleRecipesDetailActivity.this.recipe != null) {
                    ArticleRecipesDetailActivity.this.nutrients = ArticleDatabase.getInstance(ArticleRecipesDetailActivity.this).getNutrients(ArticleRecipesDetailActivity.this.recipeId);
                    // Conversions and unit mappings are needed only outside the default language,
                    // where quantities and units are localized.
                    if (!AppUtils.isDefaultLanguage(ArticleRecipesDetailActivity.this.getAppPreferences(ArticleRecipesDetailActivity.this))) {
                        ArticleRecipesDetailActivity.this.conversions = ArticleDatabase.getInstance(ArticleRecipesDetailActivity.this).getConversions();
                        ArticleRecipesDetailActivity.this.unitMappings = ArticleDatabase.getInstance(ArticleRecipesDetailActivity.this).getUnitMappings();
                    }
                }
            }

            @Override
            protected void onPostExecute() {
                // A found recipe fills the screen; otherwise the user sees a toast and the
                // activity closes, so no section is shown with partial data.
                if (ArticleRecipesDetailActivity.this.recipe != null) {
                    ArticleRecipesDetailActivity.this.showRecipeDetails();
                    return;
                }
                AppUtils.showToast(ArticleRecipesDetailActivity.this, R.string.recipe_not_on_our_kitty_msg);
                ArticleRecipesDetailActivity.this.finish();
            }

            @Override
            protected void onPreExecute() {
            }
        }.execute();
    }

    /**
     * Called only after a successful load, so recipe is non-null here.
     */
    private void showRecipeDetails() {
        // A null, empty or whitespace-only video id hides the video block; any other value shows
        // it and sets up playback 10 ms later.
        if (this.recipe.getVideoId() == null || this.recipe.getVideoId().trim().length() <= 0) {
            this.binding.videoLayout.setVisibility(View.GONE);
        } else {
            this.binding.videoLayout.setVisibility(View.VISIBLE);
            new Handler().postDelayed(() -> playRecipeVideo(), 10);
        }
        updateExtras();
        bindIngredients();
        String rec = this.recipe.getInstructions();
        // Stored instructions carry "@#@" markers that are not shown
        if (rec != null) {
            // Every occurrence is removed; the pattern has no regex metacharacters, so it matches
            // literally.
            rec = rec.replaceAll("@#@", "");
        } else {
            // Missing instructions show as empty text rather than the string "null".
            rec = "";
        }
        this.binding.instructionsText.setText(rec);
        showNutritionSection();
    }

    /**
     * Reads the launch extras and returns true when onCreate must stop because the screen is
     * already finishing.
     */
    private boolean initFromIntent() {
        LaunchGuard.check();
        // A status of 0 sends control to LaunchGuard.handleFailure and closes this screen; returning
        // true tells onCreate to skip setup.
        if (LaunchGuard.ERROR_KOTLIN_KEY_GUARD == 0) {
            LaunchGuard.handleFailure(this);
            finish();
            return true;
        }
        this.recipeId = getIntent().getIntExtra("recipe_id", 0);
        // Missing string extras stay null and are later set as null text on the header views.
        this.recipeName = getIntent().getStringExtra("recipe_name");
        this.recipeDate = getIntent().getStringExtra("recipe_date");
        this.recipeImage = getIntent().getStringExtra("recipe_image");
        this.recipeDescription = getIntent().getStringExtra("recipe_description");
        // prefs must be set here, since loadRecipe and bindIngredients read it.
        this.prefs = getAppPreferences(this);
        Analytics.getInstance(this).logScreenView("Article Recipe Detail Page");
        return false;
    }

    private void bindIngredients() {
        // Each ingredient entry is "quantity|unit|name", entries separated by commas
        String[] ingredients = this.recipe.getIngredients().split(",");
        StringBuilder sb = new StringBuilder("");
        // The "mks_system_enabled" preference, false by default, is passed to formatQuantity along
        // with the raw quantity, unit, conversions and locale.
        boolean mksEnabled = this.prefs.getBoolean("mks_system_enabled", false);
        NutritionCalculator nutritionCalculator = new NutritionCalculator();
        Locale locale = AppUtils.getLocale(this.prefs, true);
        for (String ingredient : ingredients) {
            String[] fields = ingredient.split("\\|");
            // For an entry "2|cup|flour" this formats quantity "2" with unit "cup" and appends
            // formatName("flour") + "  :  " + that quantity, then a newline.
            String quantity = nutritionCalculator.formatQuantity(mksEnabled, fields[0].trim(), fields[1].trim(), this.conversions, locale);
            sb.append(AppUtils.formatName(fields[2].trim()) + "  :  " + quantity);
            sb.append("\n");
        }
        // trim drops the newline after the last ingredient.
        this.binding.ingredientsText.setText(sb.toString().trim());
    }

    private void updateExtras() {
    }

    /**
     * Fills the fixed macronutrient views by key, then builds the three nutrient lists.
     */
    private void populateNutrition() {
        for (NutrientInfo nutrientInfo : this.nutrients) {
            // Keys are compared case-insensitively, and a repeated key overwrites the earlier one;
            // keys not listed leave their views as inflated.
            if (nutrientInfo.getKey().equalsIgnoreCase("calories")) {
                // Calories show the raw value alone, with no unit, unlike the other rows that go
                // through formatNutrient.
                this.binding.caloriesValue.setText(nutrientInfo.getValue());
                this.binding.caloriesLabel.setText(nutrientInfo.getName());
            } else if (nutrientInfo.getKey().equalsIgnoreCase("Carbohydrate_g")) {
                this.binding.carbohydrateValue.setText(formatNutrient(nutrientInfo));
                this.binding.carbohydrateLabel.setText(nutrientInfo.getName());
            } else if (nutrientInfo.getKey().equalsIgnoreCase("Sugars_g")) {
                this.binding.sugarsValue.setText(formatNutrient(nutrientInfo));
                this.binding.sugarsLabel.setText(nutrientInfo.getName());
            } else if (nutrientInfo.getKey().equalsIgnoreCase("Starch_g")) {
                this.binding.starchValue.setText(formatNutrient(nutrientInfo));
                this.binding.starchLabel.setText(nutrientInfo.getName());
            } else if (nutrientInfo.getKey().equalsIgnoreCase("Protein_g")) {
                this.binding.proteinValue.setText(formatNutrient(nutrientInfo));
                this.binding.proteinLabel.setText(nutrientInfo.getName());
            } else if (nutrientInfo.getKey().equalsIgnoreCase("Fat_g")) {
                this.binding.fatValue.setText(formatNutrient(nutrientInfo));
                this.binding.fatLabel.setText(nutrientInfo.getName());
            } else if (nutrientInfo.getKey().equalsIgnoreCase("Saturated_fat_g")) {
                this.binding.saturatedFatValue.setText(formatNutrient(nutrientInfo));
                this.binding.saturatedFatLabel.setText(nutrientInfo.getName());
            } else if (nutrientInfo.getKey().equalsIgnoreCase("Monounsaturated_fat")) {
                this.binding.monounsaturatedFatValue.setText(formatNutrient(nutrientInfo));
                this.binding.monounsaturatedFatLabel.setText(nutrientInfo.getName());
            } else if (nutrientInfo.getKey().equalsIgnoreCase("Polyunsaturated_fat")) {
                this.binding.polyunsaturatedFatValue.setText(formatNutrient(nutrientInfo));
                this.binding.polyunsaturatedFatLabel.setText(nutrientInfo.getName());
            } else if (nutrientInfo.getKey().equalsIgnoreCase("Cholesterol_mg")) {
                this.binding.cholesterolValue.setText(formatNutrient(nutrientInfo));
                this.binding.cholesterolLabel.setText(nutrientInfo.getName());
            } else if (nutrientInfo.getKey().equalsIgnoreCase("Ash_g")) {
                this.binding.ashValue.setText(formatNutrient(nutrientInfo));
                this.binding.ashLabel.setText(nutrientInfo.getName());
            } else if (nutrientInfo.getKey().equalsIgnoreCase("Water_g")) {
                this.binding.waterValue.setText(formatNutrient(nutrientInfo));
                this.binding.waterLabel.setText(nutrientInfo.getName());
            }
        }
        final NutritionAdapter nutritionAdapter = new NutritionAdapter(R.layout.sub_recipe_cardview, this, getMineralItems());
        // Minerals and vitamins use single-column grids, while other nutrition uses two columns.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        this.binding.mineralsList.setLayoutManager(gridLayoutManager);
        this.binding.mineralsList.setAdapter(nutritionAdapter);
        this.binding.mineralsList.scrollToPosition(0);
        final VitaminAdapter vitaminAdapter = new VitaminAdapter(R.layout.sub_recipe_cardview, this, getVitaminItems());
        final GridLayoutManager gridLayoutManager2 = new GridLayoutManager(this, 1);
        this.binding.vitaminsList.setLayoutManager(gridLayoutManager2);
        this.binding.vitaminsList.setAdapter(vitaminAdapter);
        this.binding.vitaminsList.scrollToPosition(0);
        final OtherNutritionAdapter otherNutritionAdapter = new OtherNutritionAdapter(R.layout.other_nutrition_cardview, this, getOtherNutritionItems());
        final GridLayoutManager gridLayoutManager3 = new GridLayoutManager(this, 2);
        this.binding.otherNutritionList.setLayoutManager(gridLayoutManager3);
        this.binding.otherNutritionList.setAdapter(otherNutritionAdapter);
        this.binding.otherNutritionList.scrollToPosition(0);
    }

    // Returns the localized unit when a mapping exists, else the unit unchanged
    private String translateUnit(String unit) {
        // The first mapping whose unit matches case-insensitively wins; with no mappings loaded
        // the input is returned as is.
        if (this.unitMappings != null) {
            for (UnitMapping unitMapping : this.unitMappings) {
                if (unit.equalsIgnoreCase(unitMapping.getUnit())) {
                    return unitMapping.getTranslatedUnit();
                }
            }
        }
        return unit;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // initFromIntent returns true when it has already called finish, so fonts and loading are
        // skipped.
        if (!initFromIntent()) {
            // setupFonts must come before loadRecipe because it creates the binding that
            // loadRecipe writes to.
            setupFonts();
            loadRecipe();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            // The player is null until onReady, so pausing before then does nothing, and any error
            // while pausing is only printed.
            if (this.youTubePlayer != null) {
                this.youTubePlayer.pause();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
