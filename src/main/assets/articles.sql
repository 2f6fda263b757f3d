CREATE TABLE articles (id INTEGER PRIMARY KEY, category TEXT NOT NULL, type INTEGER NOT NULL, date TEXT, title TEXT,
    image TEXT, description TEXT, veg INTEGER NOT NULL DEFAULT 0, vegan INTEGER NOT NULL DEFAULT 0);
CREATE TABLE sections (id INTEGER PRIMARY KEY, article_id INTEGER NOT NULL, title TEXT, image TEXT, description TEXT,
    recipe_id INTEGER NOT NULL DEFAULT 0, recipe_type INTEGER NOT NULL DEFAULT 0);
CREATE TABLE recipes (id INTEGER PRIMARY KEY, video_id TEXT, instructions TEXT, ingredients TEXT NOT NULL);
CREATE TABLE nutrients (id INTEGER PRIMARY KEY, recipe_id INTEGER NOT NULL, key TEXT NOT NULL, name TEXT, value TEXT, unit TEXT);
CREATE TABLE conversions (unit TEXT NOT NULL, metric_unit TEXT NOT NULL, factor REAL NOT NULL);
CREATE TABLE unit_mappings (id INTEGER PRIMARY KEY, unit TEXT NOT NULL, translated_unit TEXT NOT NULL);

INSERT INTO articles VALUES
 (1, 'uk_ireland', 1, '17 Mar 2024', 'Irish classics to cook this week', 'irish_classics.jpg', 'Comfort food from across the island.
Each one comes with its recipe.', 0, 0),
 (2, 'uk_ireland', 2, '02 May 2024', 'A short history of the Sunday roast', 'sunday_roast.jpg', 'How one weekly meal became a tradition.', 0, 0),
 (3, 'uk_ireland', 2, '10 Jun 2024', 'Meat-free breakfasts from the British Isles', 'veg_breakfast.jpg', 'Eggs, beans and soda farls.', 1, 0),
 (4, 'uk_ireland', 2, '01 Jul 2024', 'Vegan bakes from Scotland', 'vegan_bakes.jpg', 'Oatcakes and shortbread without butter.', 1, 1),
 (5, 'india', 2, '12 Apr 2024', 'The spices of Kerala', 'kerala_spices.jpg', 'Pepper, cardamom and cloves.', 1, 1);

INSERT INTO sections (article_id, title, image, description, recipe_id, recipe_type) VALUES
 (1, '01 Irish stew', 'irish_stew.jpg', 'Lamb, potatoes and stock, slowly cooked.', 1, 1),
 (1, '02 Colcannon', 'colcannon.jpg', 'Mashed potatoes with cabbage and butter.', 2, 1),
 (1, 'Serving tips', 'serving.jpg', 'Serve both with brown soda bread.', 0, 0),
 (1, '03 Barmbrack', 'barmbrack.jpg', 'A fruit loaf for Halloween.', 3, 1),
 (2, 'Where it began', 'roast_origins.jpg', 'Meat was roasted on Sunday after church.', 0, 0),
 (2, 'The roast today', 'roast_today.jpg', 'Yorkshire puddings, gravy and vegetables.', 0, 0);

INSERT INTO recipes VALUES
 (1, 'Vq3xK2pLw9E', 'Brown the lamb in batches.@#@
Add the stock and the potatoes.@#@
Simmer for two hours.', '1|lb|lamb_neck,2|cup|beef_stock,4|whole|potatoes,1|tbsp|fresh_thyme'),
 (2, NULL, 'Boil the potatoes.@#@
Mash them with the cabbage and butter.', '2|lb|potatoes,0.5|whole|savoy_cabbage,4|oz|butter');

INSERT INTO nutrients (recipe_id, key, name, value, unit) VALUES
 (1, 'calories', 'Calories', '420', 'kcal'),
 (1, 'Carbohydrate_g', 'Carbohydrate', '35', 'g'),
 (1, 'Protein_g', 'Protein', '31', 'g'),
 (1, 'Fat_g', 'Fat', '17', 'g'),
 (1, 'Calcium_mg', 'calcium', '48', 'mg'),
 (1, 'Iron_mg', 'iron', '3.9', 'mg'),
 (1, 'Zinc_mg', 'zinc', '0', 'mg'),
 (1, 'Vitamin_c_mg', 'vitamin_c', '22', 'mg'),
 (1, 'Vitamin_B12_mcg', 'vitamin_B12', '2.6', 'mcg'),
 (1, 'Lysine_g', 'lysine', '2.5', 'g'),
 (1, 'Carotene_beta_mcg', 'carotene_beta', '1450', 'mcg');

INSERT INTO conversions VALUES ('lb', 'g', 453.6), ('oz', 'g', 28.35), ('cup', 'ml', 240), ('tbsp', 'ml', 15);

INSERT INTO unit_mappings (unit, translated_unit) VALUES ('g', 'gram'), ('mg', 'milleagram'), ('mcg', 'micreagram');
