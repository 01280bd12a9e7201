-- Stand-in database for the server stand-in (stubs/java/stubs/Server.java).
CREATE TABLE "Studio" ("studioId" INT PRIMARY KEY, "name" VARCHAR(40), "budget" INT);
CREATE TABLE "Movie" ("movieId" INT PRIMARY KEY, "title" VARCHAR(80), "category" VARCHAR(20), "year" INT, "studioId" INT,
    CONSTRAINT "studio" FOREIGN KEY ("studioId") REFERENCES "Studio");
CREATE TABLE "Talent" ("talentId" INT PRIMARY KEY, "firstName" VARCHAR(40), "lastName" VARCHAR(40));
CREATE TABLE "Review" ("reviewId" INT PRIMARY KEY, "text" VARCHAR(200), "movieId" INT,
    CONSTRAINT "movie" FOREIGN KEY ("movieId") REFERENCES "Movie");
INSERT INTO "Studio" VALUES (1, 'Northern Lights', 25000000), (2, 'Harbor Films', 8000000);
INSERT INTO "Movie" VALUES (1, 'The Long Winter', 'Drama', 1998, 1), (2, 'Glass Harbor', 'Thriller', 2003, 2),
    (3, 'Paper Moons', 'Comedy', 2011, 1);
INSERT INTO "Talent" VALUES (1, 'Ada', 'Quill'), (2, 'Ben', 'Marlow'), (3, 'Cora', 'Vance');
INSERT INTO "Review" VALUES (1, 'Slow but rewarding.', 1), (2, 'Tense to the end.', 2);
