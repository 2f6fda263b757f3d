/*
 * Wraps one SQLite file built from a bundled SQL script and exposes typed read queries for
 * articles, sections, recipes, nutrients, unit conversions and unit mappings. getInstance hands
 * out one shared helper tied to the application context. Every read goes through query, which runs
 * a parameterised statement and maps each cursor row through a Row lambda into an ArrayList.
 * Articles and sections are selected with the same column layout, so readArticle can build both.
 */
package database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import entities.Conversion;
import entities.NutrientInfo;
import entities.UnitMapping;
import model.Article;
import models.Recipe;

/**
 * The app's database. Its schema and seed are the statements in the asset articles.sql, run when
 * the database is first created.
 */
public class ArticleDatabase extends SQLiteOpenHelper {
    /**
     * Read and replaced only inside the synchronized getInstance.
     */
    private static ArticleDatabase instance;
    private final Context context;

    private interface Row<T> {
        T read(Cursor cursor);
    }

    private ArticleDatabase(Context context) {
        super(context, "articles.db", null, 1);
        this.context = context;
    }

    /** One instance for the application. */
    public static synchronized ArticleDatabase getInstance(Context context) {
        Context app = context.getApplicationContext();
        // The helper is compared against the application context, not the caller's, so every
        // activity gets the same helper. It is rebuilt only when the application context differs,
        // and the old helper is closed first.
        if (instance == null || instance.context != app) {
            if (instance != null) {
                instance.close();
            }
            instance = new ArticleDatabase(app);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        try (InputStream in = context.getAssets().open("articles.sql")) {
            String script = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            // Splits on a semicolon followed by optional whitespace and a newline, so each
            // statement must end with ";" at the end of a line. Blank pieces, such as the text
            // after the last statement, are skipped.
            for (String statement : script.split(";\\s*\n")) {
                if (!statement.trim().isEmpty()) {
                    db.execSQL(statement);
                }
            }
        } catch (IOException e) {
            // A missing or unreadable script fails the database creation, and the failure surfaces
            // from the first database access.
            throw new IllegalStateException("articles.sql not readable", e);
        }
    }

    /**
     * The version is fixed at 1 and nothing is migrated here, so an existing file keeps its tables
     * as they are.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    private <T> ArrayList<T> query(String sql, Row<T> row, String... args) {
        ArrayList<T> out = new ArrayList<>();
        // try-with-resources closes the cursor even when a Row throws, while the database itself
        // stays open for later queries.
        try (Cursor cursor = getReadableDatabase().rawQuery(sql, args)) {
            while (cursor.moveToNext()) {
                out.add(row.read(cursor));
            }
        }
        return out;
    }

    private static Article readArticle(Cursor c) {
        // Columns are read by position, not by name, so every query mapped here must select id,
        // type, date, title, image, description, recipe id and recipe type in that order.
        return new Article(c.getInt(0), c.getInt(1), c.getString(2), c.getString(3), c.getString(4), c.getString(5), c.getInt(6), c.getInt(7));
    }

    /** The category's articles; with veg only the veg ones, with vegan only the vegan ones. */
    public ArrayList<Article> getArticlesByCategory(String category, boolean veg, boolean vegan) {
        // Each flag is passed as "1" or "0" and compared with >=, so false matches every row and
        // true keeps only rows whose flag is 1 or more. For example, veg true with vegan false
        // keeps the veg rows whether or not they are vegan.
        return query("SELECT id, type, date, title, image, description, 0, 0 FROM articles"
                        + " WHERE category = ? AND veg >= ? AND vegan >= ? ORDER BY id",
                ArticleDatabase::readArticle, category, veg ? "1" : "0", vegan ? "1" : "0");
    }

    /** The article's sections in database order. */
    public ArrayList<Article> getArticleSections(int articleId) {
        // Sections reuse the Article shape: id, type and date are always 0, 0 and NULL, and the
        // two recipe columns fill the last two slots.
        return query("SELECT 0, 0, NULL, title, image, description, recipe_id, recipe_type FROM sections"
                + " WHERE article_id = ? ORDER BY id", ArticleDatabase::readArticle, String.valueOf(articleId));
    }

    /** The recipe, or null when no row has that id. */
    public Recipe getRecipe(int id) {
        ArrayList<Recipe> recipes = query("SELECT video_id, instructions, ingredients FROM recipes WHERE id = ?",
                c -> new Recipe(c.getString(0), c.getString(1), c.getString(2)), String.valueOf(id));
        // If several rows match, the first one the cursor returns is used.
        return recipes.isEmpty() ? null : recipes.get(0);
    }

    public ArrayList<NutrientInfo> getNutrients(int recipeId) {
        return query("SELECT key, name, value, unit FROM nutrients WHERE recipe_id = ? ORDER BY id",
                c -> new NutrientInfo(c.getString(0), c.getString(1), c.getString(2), c.getString(3)), String.valueOf(recipeId));
    }

    public ArrayList<Conversion> getConversions() {
        // With no ORDER BY, rows come in the order SQLite returns them. When units repeat,
        // formatQuantity uses the first one that matches, ignoring case.
        return query("SELECT unit, metric_unit, factor FROM conversions",
                c -> new Conversion(c.getString(0), c.getString(1), c.getDouble(2)));
    }

    public ArrayList<UnitMapping> getUnitMappings() {
        return query("SELECT unit, translated_unit FROM unit_mappings ORDER BY id",
                c -> new UnitMapping(c.getString(0), c.getString(1)));
    }
}
