-- The app's database, made on the first createDatabase(). Statements end with ';' at a line's end.
CREATE TABLE category (Id INTEGER PRIMARY KEY, Name TEXT);
CREATE TABLE questionlist (Id INTEGER PRIMARY KEY, Questions TEXT, Answers TEXT, Category INTEGER);
CREATE TABLE currentaffairs (Id INTEGER PRIMARY KEY, Questions TEXT, Answers TEXT, Options TEXT, Type INTEGER);
CREATE TABLE currentaffairsmonths (Type INTEGER PRIMARY KEY, Months TEXT);
CREATE TABLE solvedpapers (Type INTEGER PRIMARY KEY, Papers TEXT, Updated INTEGER);
CREATE TABLE solvedpaperquestions (Id INTEGER PRIMARY KEY, Questions TEXT, Answers TEXT, Options TEXT, Type INTEGER);
CREATE TABLE favorite (Id INTEGER PRIMARY KEY AUTOINCREMENT, Questions TEXT, Answers TEXT, Favorite INTEGER, Options TEXT);
CREATE TABLE notes1 (Id INTEGER PRIMARY KEY, notes1list TEXT);
CREATE TABLE notes2 (currentaffairsdt INTEGER PRIMARY KEY, notes2list TEXT, notes1 INTEGER);
CREATE TABLE notes3 (Id INTEGER PRIMARY KEY, currentaffairsindiainfo TEXT, currentaffairsindiadate TEXT, currentaffairsdt INTEGER, Favorite INTEGER DEFAULT 0);

INSERT INTO category VALUES (0, 'Medical Sciences'), (1, 'Literature'), (2, 'Indian History'), (3, 'Arts'),
(4, 'Awards & Rewards'), (5, 'Books and Authors'), (6, 'Defence'), (7, 'Economy'), (8, 'Indian Films'),
(9, 'Geography'), (10, 'Music'), (11, 'Indian Politics'), (12, 'Personalities'), (13, 'Science & Technology'),
(14, 'Sports'), (15, 'Research, Inventions & Discoveries'), (16, 'Most Important GK'), (17, 'Abbrevations'),
(18, 'World GK');

INSERT INTO questionlist VALUES
(1, 'Which vitamin does the human skin make in sunlight?', 'Vitamin D', 0),
(2, 'Which organ of the body makes insulin?', 'Pancreas', 0),
(3, 'What is the normal temperature of the human body?', '37 degrees Celsius', 0),
(4, 'Who wrote the national anthem of India?', 'Rabindranath Tagore', 1),
(5, 'Who was the first Prime Minister of India?', 'Jawaharlal Nehru', 2),
(6, 'In which year was the Battle of Plassey fought?', '1757', 2),
(7, 'Who founded the Maurya Empire?', 'Chandragupta Maurya', 2),
(8, 'Which is the longest river of India?', 'Ganga', 9),
(9, 'Which is the largest state of India by area?', 'Rajasthan', 9),
(10, 'In which year did India first win the Cricket World Cup?', '1983', 14),
(11, 'How many players of a hockey team are on the field?', 'Eleven', 14),
(12, 'Which is the largest ocean of the world?', 'Pacific Ocean', 18);

INSERT INTO currentaffairsmonths VALUES (1, 'January 2026'), (2, 'February 2026');

INSERT INTO currentaffairs VALUES
(1, 'On which date is Republic Day celebrated in India?', 'B. 26 January', 'A. 15 August
B. 26 January
C. 2 October
D. 14 November', 1),
(2, 'National Youth Day in India is observed on the birthday of whom?', 'A. Swami Vivekananda', 'A. Swami Vivekananda
B. Mahatma Gandhi
C. Subhas Chandra Bose
D. Bhagat Singh', 1),
(3, 'On which date is Army Day celebrated in India?', 'A. 15 January', 'A. 15 January
B. 26 January
C. 8 October
D. 4 December', 1),
(4, 'On which date is National Science Day celebrated in India?', 'C. 28 February', 'A. 11 May
B. 5 June
C. 28 February
D. 14 September', 2),
(5, 'On which date is World Wetlands Day observed?', 'D. 2 February', 'A. 22 March
B. 5 June
C. 16 September
D. 2 February', 2),
(6, 'On which date is International Mother Language Day observed?', 'B. 21 February', 'A. 8 March
B. 21 February
C. 1 May
D. 10 December', 2);

INSERT INTO solvedpapers VALUES (1, 'General Studies Practice Paper 1', 0), (2, 'General Studies Practice Paper 2', 0);

INSERT INTO solvedpaperquestions VALUES
(1, 'Which planet is known as the Red Planet?', 'B. Mars', 'A. Venus
B. Mars
C. Jupiter
D. Saturn', 1),
(2, 'What is the chemical symbol of gold?', 'B. Au', 'A. Ag
B. Au
C. Gd
D. Go', 1),
(3, 'Who is known as the father of the Indian Constitution?', 'A. B. R. Ambedkar', 'A. B. R. Ambedkar
B. Jawaharlal Nehru
C. Sardar Patel
D. Rajendra Prasad', 1),
(4, 'How many states does India have?', 'C. 28', 'A. 26
B. 27
C. 28
D. 29', 2),
(5, 'Which gas do plants take in for photosynthesis?', 'D. Carbon dioxide', 'A. Oxygen
B. Nitrogen
C. Hydrogen
D. Carbon dioxide', 2),
(6, 'Which is the smallest state of India by area?', 'A. Goa', 'A. Goa
B. Sikkim
C. Tripura
D. Kerala', 2);

INSERT INTO notes1 VALUES (1, 'Indian Constitution'), (2, 'Indian Geography');

INSERT INTO notes2 VALUES (1, 'Fundamental Rights', 1), (4, 'Rivers of India', 2);

INSERT INTO notes3 (Id, currentaffairsindiainfo, currentaffairsindiadate, currentaffairsdt) VALUES
(1, 'Part III of the Constitution, Articles 12 to 35, holds the Fundamental Rights.', 'Part III', 1),
(2, 'Article 14 guarantees equality before the law and the equal protection of the laws.', 'Right to Equality', 1),
(3, 'Article 32 lets a citizen move the Supreme Court to enforce the Fundamental Rights.', 'Constitutional Remedies', 1),
(4, 'The Ganga rises at the Gangotri glacier in Uttarakhand and flows into the Bay of Bengal.', 'Ganga', 4),
(5, 'The Godavari is the longest river of peninsular India.', 'Godavari', 4);
